/*
 * Loads Google Mobile Ads banner, interstitial and rewarded video ads, choosing test or live ad
 * unit ids from string resources by Constants.FLAVOUR (0 picks the test ids). Each method is
 * static and holds no state between calls. The banner is added to a layout the caller supplies and
 * shown when it loads, and the interstitial shows itself once loaded. The rewarded ad is only
 * requested, leaving display to the caller's RewardedVideoAd.
 */
package com.zenveza.net.utility;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.zenveza.net.R;

public class Admob {

    /**
     * Creates a fresh AdView on each call and appends it to adView, so calling twice on one layout
     * adds two banners; the layout is made visible only in onAdLoaded.
     */
    public static void requestNewAd(Context mContext, final LinearLayout adView, int size) {


        AdView mAdView = new AdView(mContext);
        AdSize adSize = null;

        // Maps size 0 to 3 onto banner formats, e.g. 2 gives MEDIUM_RECTANGLE; any other value
        // leaves adSize null when it reaches setAdSize.
        switch (size) {
            case 0:
                adSize = AdSize.BANNER;
                break;
            case 1:
                adSize = AdSize.LARGE_BANNER;
                break;
            case 2:
                adSize = AdSize.MEDIUM_RECTANGLE;
                break;
            case 3:
                adSize = AdSize.FULL_BANNER;
                break;
        }

        mAdView.setAdSize(adSize);

        AdRequest.Builder builder = new AdRequest.Builder();
        // Flavour 0 uses the test unit id and registers the emulator and one fixed device as test
        // devices; other flavours use the live id with no test devices.
        if (Constants.FLAVOUR == 0) {
            mAdView.setAdUnitId(mContext.getString(R.string.test_banner_ad_unit_id));
            builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            builder.addTestDevice("29C36CE279A48533D3479651D9CF763F");
        } else {
            mAdView.setAdUnitId(mContext.getString(R.string.live_banner_ad_unit_id));
        }

        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);

        adView.addView(mAdView);

        // Only onAdLoaded adds behaviour; the other overrides just call the superclass.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Each call creates a new InterstitialAd that is held only by this call and its listener. The
     * listener calls show() as soon as a load succeeds.
     */
    public static void requestNewInterstitial(final Context mContext) {
        final InterstitialAd mInterstitialAd;
        mInterstitialAd = new InterstitialAd(mContext);
        // Registered before loadAd so that the callback that calls show() is already in place when
        // the load completes.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        // Flavour 0 selects the test interstitial id; unlike the banner path, no test devices are
        // added to the request.
        if (Constants.FLAVOUR == 0) {
            mInterstitialAd.setAdUnitId(mContext.getString(R.string.test_interstitial_ad_unit_id));
        } else {
            mInterstitialAd.setAdUnitId(mContext.getString(R.string.live_interstitial_ad_unit_id));
        }

        // If isLoaded() already returns true, show() runs at once. Otherwise a request is sent and
        // the onAdLoaded listener calls show() later.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Does nothing while isLoaded() returns true. Otherwise it requests with the test id for flavour 0
     * and the live id for any other flavour.
     */
    public static void LoadRewardedVideoAd(Context context, RewardedVideoAd mRewardedVideoAd) {
        // Skipping the request when isLoaded() is true means repeated calls with a loaded ad send
        // no further request; showing the ad and handling rewards are left to the caller's
        // RewardedVideoAd.
        if (!mRewardedVideoAd.isLoaded()) {
            String id;

            if (Constants.FLAVOUR == 0) {
                id = context.getString(R.string.test_rewarded);
            } else {
                id = context.getString(R.string.live_rewarded);
            }
            // The rewarded request is built without test devices, whichever flavour is active.
            mRewardedVideoAd.loadAd(id, new AdRequest.Builder().build());
        }
    }
}
