package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker (not served by any registry here): logs each hit it is
 * sent, with its tracking id and current screen, to Logcat under "GoogleAnalytics".
 */
public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("GoogleAnalytics", "hit " + trackingId + " screen=" + screenName + " " + hit);
    }
}
