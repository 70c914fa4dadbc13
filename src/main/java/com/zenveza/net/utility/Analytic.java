/*
 * Sends analytics events, screen views and caught exceptions to Firebase Analytics and Google
 * Analytics, or, when Constants.FLAVOUR is 0, only shows the event text as a short Toast. The
 * String[] constants are three-part tuples of category, action and label that callers pass to
 * sendEventName or sendFCMToken; element 0 becomes the Firebase event name and the GA category.
 * Each sending method wraps the Firebase and GA sends in separate try blocks, so one backend
 * failing does not stop the other. Every caught exception is routed to sendException. The trackers
 * come from the AnalyticsApplication, except in sendFCMToken, which builds its own from the
 * context.
 */
package com.zenveza.net.utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.zenveza.net.AnalyticsApplication;
import com.zenveza.net.R;

public class Analytic {


    /**
     * Shared category, action and label fragments; LISTING starts with a space because it is
     * appended straight after another word.
     */
    public static final String CLICKED = "Clicked";
    public static final String LISTING = " Listing";
    public static final String NAVIGATION_DRAWER = "Navigation Drawer";


    /**
     * Each NAVDRAWER tuple is {category, action, label}; with sendEventName under flavour 0,
     * NAVDRAWER_HOME toasts "Navigation Drawer__Clicked__" followed by Constants.HOME.
     */
    public static final String[] NAVDRAWER_HOME = {NAVIGATION_DRAWER, CLICKED, Constants.HOME};
    public static final String[] NAVDRAWER_ALGEBRA = {NAVIGATION_DRAWER, CLICKED, Constants.ALGEBRA};
    public static final String[] NAVDRAWER_CALCULUS = {NAVIGATION_DRAWER, CLICKED, Constants.CALCULUS};
    public static final String[] NAVDRAWER_GEOMETRY = {NAVIGATION_DRAWER, CLICKED, Constants.GEOMETRY};
    public static final String[] NAVDRAWER_TRIGONOMETRY = {NAVIGATION_DRAWER, CLICKED, Constants.TRIGONOMETRY};
    public static final String[] NAVDRAWER_NOTIFICATION = {NAVIGATION_DRAWER, CLICKED, Constants.NOTIFICATIONS};
    public static final String[] NAVDRAWER_HELP = {NAVIGATION_DRAWER, CLICKED, Constants.HELP};
    public static final String[] NAVDRAWER_ABOUT_US = {NAVIGATION_DRAWER, CLICKED, "About Us"};
    public static String WEBVIEW = " Webview";
    public static String GA_PDF = " PDF";
    public static String GA_DOC = " DOC";
    public static String FCM_TOKEN = "FCM_TOKEN";
    public static String CGPA_GPA = "Cgpa Calc";
    /**
     * Built from the fields above during class initialisation: "Cgpa Calc" + " Dept" + " Listing"
     * gives "Cgpa Calc Dept Listing".
     */
    public static String CGPA_GPA_DEPT_LISITING = CGPA_GPA + " Dept" + LISTING;
    public static String CGPA_GPA_SEM = CGPA_GPA + " Semester";
    /**
     * Tuples like this one are assembled from the strings declared above them, so those strings
     * must stay earlier in the class for the arrays to pick up their values.
     */
    public static String[] NAVDRAWER_CGPA = {NAVIGATION_DRAWER, CLICKED, CGPA_GPA};
    public static String OPTION_MENU = "Option Menu";
    public static String FEEDBACK = "Feedback";
    public static String SHARE = "Share";
    public static String SHARE_URL = "Share URL";
    public static String RATE = "Rate";
    /**
     * Evaluates to "Cgpa Share".
     */
    public static String CGPA_SHARE = "Cgpa " + SHARE;
    public static String REPORT_ERROR = "Cgpa Report Error";
    public static String OTHER_APP = "Other App";
    public static String[] OPTION_MENU_ABOUT_US = {OPTION_MENU, CLICKED, "About Us"};
    public static String[] OPTION_MENU_FEEDBACK = {OPTION_MENU, CLICKED, FEEDBACK};
    public static String[] OPTION_MENU_OTHER_APP = {OPTION_MENU, CLICKED, OTHER_APP};
    public static String[] OPTION_MENU_RATE = {OPTION_MENU, CLICKED, RATE};
    public static String[] OPTION_MENU_SHARE = {OPTION_MENU, CLICKED, SHARE};
    public static String[] OPTION_MENU_CGPA_SHARE = {OPTION_MENU, CLICKED, CGPA_SHARE};
    public static String[] OPTION_MENU_CPGA_REPORT_ERROR = {OPTION_MENU, CLICKED, REPORT_ERROR};
    public static String[] OPTION_MENU_SHARE_URL = {OPTION_MENU, CLICKED, SHARE_URL};
    public static String SHARE_SCREEN = "Save & Share Screen";
    public static String[] OPTION_MENU_SHARE_SCREEN = {OPTION_MENU, CLICKED, SHARE_SCREEN};
    public static String UPDATE_REMAINDER = "Update Remainder";
    public static String UPDATE = "Update";
    public static String[] UPDATE_REMAINDER_RATE = {UPDATE_REMAINDER, CLICKED, UPDATE};
    public static String DOWNLOAD_DIALOG = "Download Dialog";
    public static String VIEW = "view";
    public static String DOWNLOAD = "Download";
    public static String[] DOWNLOAD_DIALOG_VIEW = {DOWNLOAD_DIALOG, CLICKED, VIEW};
    public static String[] DOWNLOAD_DIALOG_DOWNLOAD = {DOWNLOAD_DIALOG, CLICKED, DOWNLOAD};
    public static String[] DOWNLOAD_DIALOG_SHARE = {DOWNLOAD_DIALOG, CLICKED, SHARE};
    public static String[] ABOUT_US_OTHER_APP = {"About Us", CLICKED, OTHER_APP};
    public static String[] ABOUT_US_FEEDBACK = {"About Us", CLICKED, FEEDBACK};
    public static String[] ABOUT_US_RATE = {"About Us", CLICKED, RATE};
    public static String RATE_NOW = "Rate Now";
    public static String RATE_LATER = "Rate Later";
    public static String RATE_DIALOG = "Rate Dialog";
    public static String STARS = "Stars";
    public static String[] RATE_DIALOG_RATE_NOW = {RATE_DIALOG, CLICKED, RATE_NOW};
    public static String[] RATE_DIALOG_RATE_LATER = {RATE_DIALOG, CLICKED, RATE_LATER};
    public static String[] RATE_DIALOG_FEEDBACK = {RATE_DIALOG, CLICKED, FEEDBACK};
    public static String[] ABOUT_US_SHARE = {"About Us", CLICKED, SHARE};
    public static String SCREEN_NAME = "screen_name";
    public static String PUSH_NOTIFICATION = "Push Notification";
    /**
     * PUSH_UPDATE's label is the category string "Update Remainder", so the Firebase Label
     * parameter reads "Update Remainder" for these push clicks.
     */
    public static final String[] PUSH_UPDATE = {PUSH_NOTIFICATION, CLICKED, UPDATE_REMAINDER};
    public static final String[] PUSH_HOME = {PUSH_NOTIFICATION, CLICKED, Constants.HOME};
    public static final String[] PUSH_FAVOURITE = {PUSH_NOTIFICATION, CLICKED, Constants.FAVOURITE};

    /**
     * orderParam needs at least three elements; a shorter array throws inside the outer try and is
     * passed to sendException, so nothing is logged.
     */
    public static void sendEventName(final Application application, String[] orderParam) {
        try {

            // The joined name is used only for the flavour 0 Toast, e.g. "Option
            // Menu__Clicked__Rate" for OPTION_MENU_RATE.
            final String name = orderParam[0] + "__" + orderParam[1] + "__" + orderParam[2];

            if (Constants.FLAVOUR == 0) {
                Toast.makeText(application.getApplicationContext(), name, Toast.LENGTH_SHORT).show();
            } else {

                // The cast assumes the Application is an AnalyticsApplication; any other type
                // throws ClassCastException, which the outer block catches.
                final AnalyticsApplication analyticsApplication = (AnalyticsApplication) application;

                try {
                    // FirebaseAnalytics
                    final FirebaseAnalytics mFirebaseAnalytics = analyticsApplication.getDefaultTracker();
                    final Bundle params = new Bundle();
                    // Firebase receives element 0 as the event name, with elements 1 and 2 as the
                    // Action and Label parameters.
                    params.putString("Action", orderParam[1]);
                    params.putString("Label", orderParam[2]);
                    mFirebaseAnalytics.logEvent(orderParam[0], params);
                } catch (Exception e) {
                    sendException(e);
                }

                try {

                    // GoogleAnalytics
                    final Tracker mGoogleAnalytics = analyticsApplication.getGoogleATracker();
                    // GA gets the same tuple as an event hit, and then a screen view hit is sent
                    // carrying whatever screen name was last set on that tracker.
                    mGoogleAnalytics.send(new HitBuilders.EventBuilder()
                            .setCategory(orderParam[0])
                            .setAction(orderParam[1])
                            .setLabel(orderParam[2])
                            .build());

                    mGoogleAnalytics.send(new HitBuilders.ScreenViewBuilder().build());
                } catch (Exception e) {
                    sendException(e);
                }
            }
        } catch (Exception e) {
            sendException(e);

        }
    }

    /**
     * Every exception is printed; it goes to FirebaseCrash only when FLAVOUR is 1, so flavour 0
     * and any other value only print it.
     */
    public static void sendException(Exception e) {
        if (Constants.FLAVOUR == 1) {
            FirebaseCrash.report(e);
        }
        e.printStackTrace();
    }


    /**
     * Takes the same tuple shape as sendEventName but needs only a Context, not an
     * AnalyticsApplication.
     */
    public static void sendFCMToken(final Context context, String[] orderParam) {
        try {

            final String name = orderParam[0] + "__" + orderParam[1] + "__" + orderParam[2];

            if (Constants.FLAVOUR == 0) {
                Toast.makeText(context, name, Toast.LENGTH_SHORT).show();
            } else {


                try {
                    // FirebaseAnalytics
                    final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_category", orderParam[0]);
                    bundle.putString("transaction_id", orderParam[2]);
                    firebaseAnalytics.logEvent(orderParam[0], bundle);
                } catch (Exception e) {
                    sendException(e);
                }

                // A new Tracker is created from R.xml.global_tracker on every call instead of
                // using the application's tracker, and then the same event and screen view hits as
                // in sendEventName are sent.
                try {

                    // GoogleAnalytics
                    final Tracker mGoogleAnalytics =

                            GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
                    mGoogleAnalytics.send(new HitBuilders.EventBuilder()
                            .setCategory(orderParam[0])
                            .setAction(orderParam[1])
                            .setLabel(orderParam[2])
                            .build());

                    mGoogleAnalytics.send(new HitBuilders.ScreenViewBuilder().build());
                } catch (Exception e) {
                    sendException(e);
                }
            }
        } catch (Exception e) {
            sendException(e);

        }
    }

    /**
     * Records a screen visit: Firebase sets the current screen for the activity and also logs a
     * parameterless event named after the screen, while GA stores the name on its tracker before
     * sending a screen view.
     */
    public static void sendScreenImageName(final Activity activity, final Application application, final String name) {
        try {
            if (Constants.FLAVOUR == 0) {
                Toast.makeText(application.getApplicationContext(), name, Toast.LENGTH_SHORT).show();
            } else {

                // As in sendEventName, an application that is not an AnalyticsApplication throws
                // here and is reported by the outer catch.
                final AnalyticsApplication analyticsApplication = (AnalyticsApplication) application;

                try {
                    // FirebaseAnalytics
                    final FirebaseAnalytics mFirebaseAnalytics = analyticsApplication.getDefaultTracker();
                    // Passing null as the class override leaves Firebase to use the activity's
                    // class name as the screen class.
                    mFirebaseAnalytics.setCurrentScreen(activity, name, null);
                    final Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent(name, params);
                } catch (Exception e1) {
                    sendException(e1);
                }
                try {

                    // GoogleAnalytics
                    final Tracker mGoogleAnalytics = analyticsApplication.getGoogleATracker();
                    // setScreenName stays on the tracker, so later hits it sends also carry this
                    // name until it is changed.
                    mGoogleAnalytics.setScreenName(name);
                    mGoogleAnalytics.send(new HitBuilders.ScreenViewBuilder().build());
                } catch (Exception e1) {
                    sendException(e1);
                }
            }
        } catch (Exception e) {
            sendException(e);
        }
    }
}
