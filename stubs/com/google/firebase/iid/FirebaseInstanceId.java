package com.google.firebase.iid;

import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for Firebase Instance ID (not served by any registry here): makes one token on the
 * first request and keeps it.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
            Log.i("FirebaseInstanceId", "new token " + token);
        }
        return token;
    }
}
