package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for AdMob's InterstitialAd (not served by any registry here): a load answers "loaded"
 * on the main thread after the call returns; showing a loaded ad logs that it was shown.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        if (loaded) {
            Log.i(TAG, "interstitial " + adUnitId + " shown");
        } else {
            Log.w(TAG, "interstitial " + adUnitId + " not loaded yet");
        }
    }
}
