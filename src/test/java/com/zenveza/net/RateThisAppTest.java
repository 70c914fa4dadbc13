/*
 * Checks when RateThisApp's dialog appears on MainActivity and what each button does. setup() in
 * @Before is the first launch, and each pause-stop-restart-resume cycle adds one. The dialog first
 * shows on the 50th launch or on the first launch 50 days after install, using the clock that
 * idleFor moves. getLatestAlertDialog returns the most recent dialog, so assertSame after more
 * launches proves no new one appeared.
 */
package com.zenveza.net;

import android.app.AlertDialog;
import android.content.Intent;

import com.zenveza.net.activity.MainActivity;
import com.zenveza.net.utility.Analytic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static com.zenveza.net.Support.reported;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The utility package is instrumented so that RateThisApp reads the clock that the test moves. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenveza.net.utility")
public class RateThisAppTest {
    private ActivityController<MainActivity> main;

    @Before
    public void launch() {
        main = Robolectric.buildActivity(MainActivity.class, Support.launchIntent()).setup();
    }

    /** Brings MainActivity back to the front this many times. */
    private AlertDialog startAgain(int times) {
        for (int i = 0; i < times; i++) {
            main.pause().stop().restart().resume();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void dialogShowsAtFiftyLaunchesAndRateNowStopsAsking() {
        // 1 + 48 = 49 launches show no dialog, and the next launch makes 50.
        assertNull(startAgain(48));
        AlertDialog dialog = startAgain(1);
        assertTrue(dialog.isShowing());
        assertEquals("Rate Maths Formulas", shadowOf(dialog).getTitle().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Support.idle();
        assertEquals("market://details?id=com.zenveza.net", shadowOf(main.get()).getNextStartedActivity().getDataString());
        assertTrue(reported(Analytic.RATE_DIALOG_RATE_NOW));
        // After Rate Now, 60 more launches bring no new dialog.
        assertSame(dialog, startAgain(60));
    }

    @Test
    public void dialogShowsFiftyDaysAfterInstallAndLaterStartsOver() {
        // After two launches, 50 days pass, and the third launch shows the dialog on time alone.
        assertNull(startAgain(1));
        Support.idleFor(Duration.ofDays(50));
        AlertDialog dialog = startAgain(1);
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Support.idle();
        assertTrue(reported(Analytic.RATE_DIALOG_RATE_LATER));
        // Later starts the count over. The 49 launches after it show nothing, though more than 50
        // days have passed since install, and the 50th shows a new dialog.
        assertSame(dialog, startAgain(49));
        assertTrue(startAgain(1) != dialog);
    }

    @Test
    public void feedbackMailsAndStopsAsking() {
        // 1 + 49 = 50 launches. Feedback sends mail through a chooser and, like Rate Now, stops
        // further dialogs.
        AlertDialog dialog = startAgain(49);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Support.idle();
        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(reported(Analytic.RATE_DIALOG_FEEDBACK));
        assertSame(dialog, startAgain(10));
    }
}
