package com.google.firebase.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (not served by any registry here): logs each event with its
 * parameters and each screen to Logcat under "FirebaseAnalytics".
 */
public class a {
    private static final String TAG = "FirebaseAnalytics";
    private static a instance;

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void a(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    public void a(Activity activity, String screenName, String screenClass) {
        Log.i(TAG, "screen " + screenName);
    }
}
