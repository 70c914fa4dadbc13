package com.google.android.gms.a;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker (not served by any registry here): logs each hit it is
 * sent, with its tracking id and current screen, to Logcat under "GoogleAnalytics".
 */
public class i {
    private final String trackingId;
    private String screenName;

    i(String trackingId) {
        this.trackingId = trackingId;
    }

    public void a(String screenName) {
        this.screenName = screenName;
    }

    public void a(Map<String, String> hit) {
        Log.i("GoogleAnalytics", "hit " + trackingId + " screen=" + screenName + " " + hit);
    }
}
