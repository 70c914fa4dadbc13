package com.google.firebase.messaging;

import android.util.Log;

/**
 * Stand-in for FirebaseMessaging (not served by any registry here): topic subscription logs the
 * topic to Logcat under "FirebaseMessaging".
 */
public class a {
    private static a instance;

    public static synchronized a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void a(String topic) {
        Log.i("FirebaseMessaging", "subscribed to topic " + topic);
    }
}
