package com.google.firebase.messaging;

import android.util.Log;

/**
 * Stand-in for FirebaseMessaging (not served by any registry here): topic subscription logs the
 * topic to Logcat under "FirebaseMessaging".
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        Log.i("FirebaseMessaging", "subscribed to topic " + topic);
    }
}
