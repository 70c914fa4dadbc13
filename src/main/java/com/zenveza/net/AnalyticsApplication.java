/*
 * Serves as the app's Application class: it starts crash reporting when the process starts and
 * hands out the Firebase and Google Analytics tracker objects on demand. The class annotation
 * picks which fields go into a crash report and sets a toast text to show when a crash is
 * reported.
 */
package com.zenveza.net;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * The type Analytics application.
 */
@ReportsCrashes(
        formUri = "",
        customReportContent = {ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME, ReportField.ANDROID_VERSION,
                ReportField.PACKAGE_NAME, ReportField.REPORT_ID, ReportField.BUILD, ReportField.STACK_TRACE},
        mailTo = "@gmail.com",
        resToastText = R.string.toast_crash,
        mode = ReportingInteractionMode.TOAST
)

public class AnalyticsApplication extends Application {
    // Created lazily by getGoogleATracker from the global_tracker XML configuration.
    private Tracker mTracker; // Google Analytics Tracker
    private FirebaseAnalytics mFirebaseAnalytics; // Firebase Analytics

    // Synchronized so that concurrent callers share one instance. The first call creates it with
    // this application as context, and later calls return the same object.
    public synchronized FirebaseAnalytics getDefaultTracker() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFirebaseAnalytics;
    }

    /**
     * Gets google a tracker.
     *
     * @return the google a tracker
     */
    public synchronized Tracker getGoogleATracker() {
        // Same lazy, synchronized pattern as getDefaultTracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The following line triggers the initialization of ACRA
        ACRA.init(this);
    }

}
