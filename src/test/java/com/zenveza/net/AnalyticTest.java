/*
 * Robolectric tests for where Analytic sends events, screens, FCM tokens and exceptions, which
 * depends on the static Constants.FLAVOUR. Under flavour 1 each call reaches the trackers or crash
 * reporting and no toast appears; under flavour 0 each call only shows its text as a toast, and
 * nothing is logged under the tracker or crash tags.
 */
package com.zenveza.net;

import android.app.Activity;

import com.zenveza.net.utility.Analytic;
import com.zenveza.net.utility.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.zenveza.net.Support.app;
import static com.zenveza.net.Support.logged;
import static com.zenveza.net.Support.reported;
import static com.zenveza.net.Support.screenReported;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticTest {

    /**
     * FLAVOUR is a static field shared by every test, so it goes back to 1 after each one; left at
     * 0, later tests would see toasts instead of tracker hits.
     */
    @After
    public void shippedFlavour() {
        Constants.FLAVOUR = 1;
    }

    @Test
    public void flavourOneSendsToBothTrackersAndCrashReports() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Analytic.sendEventName(app(), Analytic.OPTION_MENU_RATE);
        Analytic.sendScreenImageName(activity, app(), "Limits");
        // The token array is category, action and label; the label token-1 is expected as the &el
        // parameter of the Google Analytics hit.
        Analytic.sendFCMToken(app(), new String[]{Analytic.FCM_TOKEN, "received", "token-1"});
        assertTrue(reported(Analytic.OPTION_MENU_RATE));
        assertTrue(screenReported("Limits"));
        assertTrue(logged("GoogleAnalytics", "hit UA-00000000-0", "&el=token-1"));
        assertTrue(logged("FirebaseAnalytics", "event FCM_TOKEN", "item_category=FCM_TOKEN"));
        assertEquals(null, ShadowToast.getLatestToast());

        Analytic.sendException(new IllegalStateException("lost"));
        // The exception reaches FirebaseCrash with its throwable kept, so its message can be read
        // back.
        assertEquals("lost", ShadowLog.getLogsForTag("FirebaseCrash").get(0).throwable.getMessage());
        // An event without its three parts is reported as a crash instead of being sent.
        Analytic.sendEventName(app(), new String[]{"Only category"});
        // Index 1, because entry 0 is the exception sent just above.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrash").get(1).throwable instanceof ArrayIndexOutOfBoundsException);
        assertFalse(logged("FirebaseAnalytics", "Only category"));
    }

    @Test
    public void flavourZeroShowsAToastInstead() {
        Constants.FLAVOUR = 0;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Analytic.sendEventName(app(), Analytic.OPTION_MENU_RATE);
        // The toast joins the three event parts with double underscores: category Option Menu,
        // action Clicked and label Rate give Option Menu__Clicked__Rate.
        assertEquals("Option Menu__Clicked__Rate", ShadowToast.getTextOfLatestToast());
        Analytic.sendScreenImageName(activity, app(), "Limits");
        // A screen name is toasted as it stands, with nothing joined to it.
        assertEquals("Limits", ShadowToast.getTextOfLatestToast());
        Analytic.sendFCMToken(app(), new String[]{Analytic.FCM_TOKEN, "received", "token-1"});
        assertEquals("FCM_TOKEN__received__token-1", ShadowToast.getTextOfLatestToast());
        // Even the exception leaves every tracker and crash log empty under flavour 0.
        Analytic.sendException(new IllegalStateException("lost"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrash").isEmpty());
    }
}
