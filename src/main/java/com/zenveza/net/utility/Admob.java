package com.zenveza.net.utility;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d.b;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;
import com.zenveza.net.R;

public class Admob {

    /**
     * size must be 0 to 3. Any other value leaves adSize null and still passes it to setAdSize.
     */
    public static void requestNewAd(Context mContext, final LinearLayout adView, int size) {


        e_2 mAdView = new e_2(mContext);
        d_2 adSize = null;

        switch (size) {
            case 0:
                adSize = d_2.g;
                break;
            case 1:
                adSize = d_2.e;
                break;
            case 2:
                adSize = d_2.c;
                break;
            case 3:
                adSize = d_2.f;
                break;
        }

        mAdView.setAdSize(adSize);

        c_2.a builder = new c_2.a();
        // Flavour 0 uses the test unit id plus the two extra builder entries. Every other flavour
        // uses the live id.
        if (Constants.FLAVOUR == 0) {
            mAdView.setAdUnitId(mContext.getString(R.string.test_banner_ad_unit_id));
            builder.b(c_2.a_4);
            builder.b("29F87F5A14DA1F3B1095F3E51E29DBF0");
        } else {
            mAdView.setAdUnitId(mContext.getString(R.string.live_banner_ad_unit_id));
        }

        c_2 adRequest = builder.a();
        mAdView.a(adRequest);

        adView.addView(mAdView);

        mAdView.setAdListener(new a_2() {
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
                // Only a successful load makes the container visible. Nothing here hides it again.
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
     * Each call creates a new h that is held only by this call and its listener. The listener
     * calls b() as soon as a load succeeds.
     */
    public static void requestNewInterstitial(final Context mContext) {
        final h mInterstitialAd;
        mInterstitialAd = new h(mContext);
        mInterstitialAd.a(new a_2() {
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
                mInterstitialAd.b();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

        if (Constants.FLAVOUR == 0) {
            mInterstitialAd.a(mContext.getString(R.string.test_interstitial_ad_unit_id));
        } else {
            mInterstitialAd.a(mContext.getString(R.string.live_interstitial_ad_unit_id));
        }

        // If a() already returns true, b() runs at once. Otherwise a request is sent and the
        // onAdLoaded listener calls b() later.
        if (mInterstitialAd != null && mInterstitialAd.a()) {
            mInterstitialAd.b();
        } else {
            c_2 adRequest = new c_2.a()
                    .a();
            mInterstitialAd.a(adRequest);
        }
    }

    /**
     * Does nothing while a() returns true. Otherwise it requests with the test id for flavour 0
     * and the live id for any other flavour.
     */
    public static void LoadRewardedVideoAd(Context context, b mRewardedVideoAd) {
        if (!mRewardedVideoAd.a()) {
            String id;

            if (Constants.FLAVOUR == 0) {
                id = context.getString(R.string.test_rewarded);
            } else {
                id = context.getString(R.string.live_rewarded);
            }
            mRewardedVideoAd.a(id, new c_2.a().a());
        }
    }
}
