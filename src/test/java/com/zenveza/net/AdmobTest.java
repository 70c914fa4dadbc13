/*
 * Robolectric tests for the ad helpers: the banner that Admob.requestNewAd puts into a container,
 * the interstitial that topic taps trigger through HomeRecylerViewAdapter.onClicked, and the
 * rewarded video load. Each test launches or builds what it needs, runs queued work with
 * Support.idle, and then checks view visibility, the static HomeFragment.adcount counter, or the
 * lines logged under the ad tags.
 */
package com.zenveza.net;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.zenveza.net.activity.MainActivity;
import com.zenveza.net.adapter.HomeRecylerViewAdapter;
import com.zenveza.net.fragment.HomeFragment;
import com.zenveza.net.utility.Admob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.zenveza.net.Support.idle;
import static com.zenveza.net.Support.launchMain;
import static com.zenveza.net.Support.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdmobTest {

    @Test
    public void bannerShowsItsContainerOnceLoaded() {
        MainActivity activity = launchMain(null);
        // Launched without a notification intent, both of the first two pager pages are expected
        // to show their ll_main containers.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        for (int page = 0; page < 2; page++) {
            View container = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.ll_main);
            assertEquals(View.VISIBLE, container.getVisibility());
        }

        // A fresh container that starts GONE keeps this check apart from the activity's own
        // layouts.
        LinearLayout container = new LinearLayout(activity);
        container.setVisibility(View.GONE);
        Admob.requestNewAd(activity, container, 1);
        // requestNewAd adds its AdView as the first child straight away, but the container stays
        // GONE until idle lets the load finish and the container turns VISIBLE.
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, container.getVisibility());
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(logged("AdView", "banner live-banner-ad-unit-placeholder 320x100 loaded"));
    }

    @Test
    public void everyFifthTopicTapShowsAnInterstitial() {
        MainActivity activity = launchMain(null);
        // adcount is static, so it is reset here; a count left by an earlier test in the same
        // process would shift which tap shows the ad.
        HomeFragment.adcount = 0;
        // Taps one to four each raise the counter by one, and no interstitial is logged as shown.
        for (int tap = 1; tap <= 4; tap++) {
            HomeRecylerViewAdapter.onClicked(activity, activity.getApplication(), "Limits");
            idle();
            assertEquals(tap, HomeFragment.adcount);
        }
        assertFalse(logged("InterstitialAd", "shown"));
        // The fifth tap wraps adcount back to 0 and logs the interstitial as shown.
        HomeRecylerViewAdapter.onClicked(activity, activity.getApplication(), "Limits");
        idle();
        assertEquals(0, HomeFragment.adcount);
        assertTrue(logged("InterstitialAd", "interstitial live-interstitial-ad-unit-placeholder shown"));
    }

    @Test
    public void rewardedAdLoadsUnlessLoaded() {
        RewardedVideoAd rewarded = new RewardedVideoAd();
        Admob.LoadRewardedVideoAd(Support.app(), rewarded);
        // Right after the call the ad is not loaded yet; the load completes only once idle runs.
        assertFalse(rewarded.isLoaded());
        idle();
        assertTrue(rewarded.isLoaded());
        // A second call on an ad that is already loaded starts no new load: the RewardedVideoAd
        // tag still holds only the one line from the first load.
        Admob.LoadRewardedVideoAd(Support.app(), rewarded);
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("RewardedVideoAd").size());
        assertTrue(logged("RewardedVideoAd", "rewarded live-rewarded-ad-unit-placeholder loaded"));
    }
}
