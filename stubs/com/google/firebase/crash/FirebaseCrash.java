package com.google.firebase.crash;

import android.util.Log;

/**
 * Stand-in for Firebase Crash reporting (not served by any registry here): logs the reported
 * throwable to Logcat under "FirebaseCrash".
 */
public class FirebaseCrash {
    private static final String TAG = "FirebaseCrash";

    public static void report(Throwable throwable) {
        Log.e(TAG, "report", throwable);
    }
}
