package com.google.android.gms.ads.d;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.c_2;

/**
 * Stand-in for AdMob's RewardedVideoAd (not served by any registry here): a load reports "loaded"
 * on the main thread after the call returns.
 */
public class b {
    private boolean loaded;

    public boolean a() {
        return loaded;
    }

    public void a(final String adUnitId, c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i("RewardedVideoAd", "rewarded " + adUnitId + " loaded");
            }
        });
    }
}
