package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for AdMob's AdView (not served by any registry here): a plain blank view of its ad
 * size. A load answers "loaded" on the main thread after the call returns, so a listener set just
 * after the call still hears it.
 */
public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
                resolveSize((int) (adSize.height * density), heightMeasureSpec));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdView", "banner " + adUnitId + " " + adSize + " loaded for " + request);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
