package com.zenveza.net;

import android.content.Intent;

import org.acra.ACRA;
import org.acra.sender.SenderService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.zenveza.net.Support.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * ACRA keeps the application of its first init for the whole process, and Robolectric keeps one
 * process for every test of a sandbox: this test gets a sandbox of its own (its own
 * instrumentation config), so the application that ACRA holds is this test's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.acra")
public class CrashReportTest {

    @Test
    public void crashShowsItsToastAndMailsAReport() throws Exception {
        assertTrue(ACRA.isInitialised());
        ACRA.getErrorReporter().handleException(new IllegalStateException("boom"), false);
        Intent send = null;
        // ACRA shows its toast from a thread of its own while it starts the sender: wait for both.
        for (int i = 0; i < 100 && (send == null || ShadowToast.getTextOfLatestToast() == null); i++) {
            Support.idle();
            Thread.sleep(100);
            if (send == null) {
                send = shadowOf(app()).getNextStartedService();
            }
        }
        assertEquals(app().getString(R.string.toast_crash), ShadowToast.getTextOfLatestToast());
        assertNotNull(send);

        Robolectric.buildService(SenderService.class, send).create().startCommand(0, 1);
        Intent mail = null;
        for (int i = 0; i < 100 && mail == null; i++) {
            Support.idle();
            Thread.sleep(100);
            mail = shadowOf(app()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("@gmail.com", mail.getData().getSchemeSpecificPart());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        for (String field : new String[]{"APP_VERSION_CODE=7", "APP_VERSION_NAME=1.6", "ANDROID_VERSION=",
                "PACKAGE_NAME=com.zenveza.net", "REPORT_ID=", "BUILD=", "STACK_TRACE=java.lang.IllegalStateException: boom"}) {
            assertTrue(field, body.contains(field));
        }
        assertFalse(body.contains("LOGCAT="));
    }
}
