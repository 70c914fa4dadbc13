/*
 * Tests NetWorkUtil's connectivity checks, its no-connection dialog, and ShowProgress, which shows
 * exactly one of three layouts. Connectivity comes from Robolectric's ConnectivityManager, whose
 * active network the test can clear.
 */
package com.zenveza.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenveza.net.utility.NetWorkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.zenveza.net.Support.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetWorkUtilTest {

    @Test
    public void networkStatusFollowsTheActiveNetwork() {
        // Robolectric starts with a connected active network, so the check is true until that
        // network is set to null. After that, both checkNetworkStatus and isOnline report false.
        assertTrue(NetWorkUtil.checkNetworkStatus(app()));
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetWorkUtil.checkNetworkStatus(app()));
        assertFalse(NetWorkUtil.isOnline(app()));
    }

    @Test
    public void unableToConnectDialogOpensWirelessSettings() {
        // A bare Activity hosts the dialog, so only NetWorkUtil's own code is exercised.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetWorkUtil.showNetWorkStatus(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unable to connect to Internet! Please Check Settings!!!", shadowOf(dialog).getMessage().toString());
        // Idling runs the work posted by the click before the started intent is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Support.idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void showProgressShowsOnlyTheChosenLayout() {
        LinearLayout progress = new LinearLayout(app());
        RelativeLayout relativeProgress = new RelativeLayout(app());
        LinearLayout server = new LinearLayout(app());
        LinearLayout internet = new LinearLayout(app());
        // Each row is the expected visibility of progress, server and internet for val 0 to 3. Val
        // 0 shows progress, 1 shows the server layout, and 2 and 3 both show the internet layout.
        int[][] expected = {{View.VISIBLE, View.GONE, View.GONE}, {View.GONE, View.VISIBLE, View.GONE},
                {View.GONE, View.GONE, View.VISIBLE}, {View.GONE, View.GONE, View.VISIBLE}};
        for (int val = 0; val < expected.length; val++) {
            NetWorkUtil.ShowProgress(val, progress, server, internet);
            assertArrayEquals(expected[val], new int[]{progress.getVisibility(), server.getVisibility(), internet.getVisibility()});
            // The same views are reused across calls, so every call must set all three
            // visibilities, not only the one it shows. The RelativeLayout pass shows that the
            // progress view may be either layout type.
            NetWorkUtil.ShowProgress(val, relativeProgress, server, internet);
            assertArrayEquals(expected[val], new int[]{relativeProgress.getVisibility(), server.getVisibility(), internet.getVisibility()});
        }
    }
}
