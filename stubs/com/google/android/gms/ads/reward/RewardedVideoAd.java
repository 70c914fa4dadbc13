package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for AdMob's RewardedVideoAd (not served by any registry here): a load reports "loaded"
 * on the main thread after the call returns.
 */
public class RewardedVideoAd {
    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(final String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i("RewardedVideoAd", "rewarded " + adUnitId + " loaded");
            }
        });
    }
}
