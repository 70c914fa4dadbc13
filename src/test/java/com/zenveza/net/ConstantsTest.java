/*
 * Robolectric tests for the Constants helpers that build and start intents: shares through a
 * chooser, store links, feedback mails, the description and download dialogs, custom-tab browsing
 * and screenshot sharing. A plain Activity is built before each test, and each helper call is
 * followed by reading the next started activity from its shadow, so every intent is checked before
 * the next call queues another. Where a helper reports an event, reported checks that the matching
 * Analytic constant was sent.
 */
package com.zenveza.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.zenveza.net.fcm.PushNotificationModel;
import com.zenveza.net.utility.Analytic;
import com.zenveza.net.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.zenveza.net.Support.app;
import static com.zenveza.net.Support.logged;
import static com.zenveza.net.Support.reported;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    /**
     * DETAILS is the text getShareDetails returns; every share text below ends with it, either
     * alone, after one newline, or after a blank line.
     */
    private static final String DETAILS = "I've been using 'Maths Formulas'. Check it out from your Android phone:\n"
            + "https://play.google.com/store/apps/details?id=com.zenveza.net";
    private Activity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The intent inside the chooser that the last helper started. */
    private Intent chosen() {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call to chosen
        // consumes exactly one started activity.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the assertions look at that
        // inner intent.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String text(Intent intent) {
        // Subject and text are joined with a bar so that one assertEquals covers both; for a null
        // extra the string null appears in its place.
        return intent.getStringExtra(Intent.EXTRA_SUBJECT) + "|" + intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void sharesCarryTheirTextsAndTheStoreLink() {
        assertEquals(DETAILS, Constants.getShareDetails(app()));
        Constants.sendShare(activity, app());
        assertEquals("Maths Formulas|" + DETAILS, text(chosen()));
        assertTrue(reported(Analytic.OPTION_MENU_SHARE));

        // With a title, the subject is the title, two dashes and the app name, and the message
        // sits on its own line above DETAILS; with null for both, the intent falls back to the
        // same subject and text as sendShare.
        Constants.sendShareUrl(activity, app(), "Limits", "See this");
        assertEquals("Limits--Maths Formulas|See this\n" + DETAILS, text(chosen()));
        Constants.sendShareUrl(activity, app(), null, null);
        assertEquals("Maths Formulas|" + DETAILS, text(chosen()));
        assertTrue(reported(Analytic.OPTION_MENU_SHARE_URL));

        PushNotificationModel push = new PushNotificationModel();
        push.main_title = "New";
        push.message = "Fresh formulas";
        push.url = "https://example.invalid/new";
        Constants.sendShareDetail(activity, app(), push);
        // A push share puts its title in the subject, and its message, its url and a blank line
        // ahead of DETAILS in the text.
        assertEquals("New|Fresh formulas\nhttps://example.invalid/new\n\n" + DETAILS, text(chosen()));

        // ShareHelpMessage and ShareMessage repeat the title as the first text line, while
        // ShareGPA keeps the app name as subject and starts the text with the GPA string.
        Constants.ShareHelpMessage(activity, app(), "Help", "Swipe for pages");
        assertEquals("Help|Help\nSwipe for pages\n\n" + DETAILS, text(chosen()));
        Constants.ShareGPA(activity, app(), "GPA 9.1");
        assertEquals("Maths Formulas|GPA 9.1\n\n" + DETAILS, text(chosen()));
        assertTrue(reported(Analytic.OPTION_MENU_CGPA_SHARE));
        // ShareMessage reports whichever event array it is given, here the download dialog's share
        // event.
        Constants.ShareMessage(activity, app(), "Note", "Body", Analytic.DOWNLOAD_DIALOG_SHARE);
        assertEquals("Note|Note\nBody\n\n" + DETAILS, text(chosen()));
        assertTrue(reported(Analytic.DOWNLOAD_DIALOG_SHARE));
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        Constants.sendRate(activity, app(), Analytic.OPTION_MENU_RATE);
        // Without resolve checking, the market: scheme intent is started as it is.
        assertEquals("market://details?id=com.zenveza.net", shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities on, starting an intent that no activity resolves fails, so the
        // market: links now have no handler and the helpers fall back to the web store URLs that
        // the browser entry resolves.
        shadowOf(app()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        for (String url : new String[]{"https://play.google.com/store/apps/details?id=com.zenveza.net",
                "https://play.google.com/store/apps/developer?id=ExampleDev",
                "https://play.google.com/store/apps/details?id=com.example.other"}) {
            // Only these three URLs get a resolving browser, each registered for an exact
            // ACTION_VIEW intent.
            shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
        }
        Constants.sendRate(activity, app(), Analytic.OPTION_MENU_RATE);
        assertEquals("https://play.google.com/store/apps/details?id=com.zenveza.net", shadowOf(activity).getNextStartedActivity().getDataString());
        // openOtherApp accepts a null Application: it still opens the developer page, but no
        // OPTION_MENU_OTHER_APP event is reported.
        Constants.openOtherApp(activity, null, Analytic.OPTION_MENU_OTHER_APP);
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDev", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(reported(Analytic.OPTION_MENU_OTHER_APP));
        Constants.openAppInPlayStore(activity, app(), Analytic.PUSH_UPDATE, "com.example.other");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());
        // The fallbacks are expected to leave a report line under the FirebaseCrash tag.
        assertTrue(logged("FirebaseCrash", "report"));
    }

    @Test
    public void mailsCarryTheDeviceAndAppVersion() {
        // Feedback goes through a chooser carrying one recipient, a subject naming the app, and a
        // body listing the device SDK level and the app's version code and name.
        Constants.sendFeedback(activity, app(), Analytic.OPTION_MENU_FEEDBACK);
        Intent mail = chosen();
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback on Maths Formulas", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("\nSDK : 35") && body.contains("App Version Code : 7") && body.contains("App Version Name : 1.6"));
        assertTrue(reported(Analytic.OPTION_MENU_FEEDBACK));

        Constants.sendReportError(activity, app());
        // sendReportError builds the same body, so it is compared with the feedback body as a
        // whole.
        assertEquals(body, chosen().getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(reported(Analytic.OPTION_MENU_CPGA_REPORT_ERROR));
    }

    @Test
    public void languageDescriptionDialogShowsAndCloses() {
        Constants.showLangDescription(activity, "Limits", "What a limit is");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Limits", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("What a limit is", ((TextView) dialog.findViewById(R.id.tv_detail)).getText().toString());
        // The cancel button must dismiss the dialog.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void browserOpensLinksInACustomTabAndDocumentsThroughTheDialog() {
        // A link not ending in .pdf opens straight away as a custom tab, marked by the support
        // library's session extra.
        Constants.gotoBrowser(activity, app(), 0, "Notes", "https://example.invalid/notes.html");
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.invalid/notes.html", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        // The PDF check is case-sensitive: a link ending in upper-case .PDF also opens directly,
        // without the dialog.
        Constants.gotoBrowser(activity, app(), 0, "Notes", "https://example.invalid/notes.PDF");
        assertEquals("https://example.invalid/notes.PDF", shadowOf(activity).getNextStartedActivity().getDataString());

        String pdf = "https://example.invalid/notes.pdf";
        Constants.gotoBrowser(activity, app(), 0, "Notes", pdf);
        // A lower-case .pdf link starts nothing and shows the download dialog instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_view).performClick();
        // View opens the file URL behind the GOOGLE_DOCS_URL prefix, reports its event and
        // dismisses the dialog.
        assertEquals(Constants.GOOGLE_DOCS_URL + pdf, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(reported(Analytic.DOWNLOAD_DIALOG_VIEW));
        assertFalse(dialog.isShowing());

        // Each button needs a fresh dialog, because the view button above closed the last one.
        Constants.gotoBrowser(activity, app(), 0, "Notes", pdf);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_download).performClick();
        // Download hands the bare file URL to the system and reports its own event.
        assertEquals(pdf, shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(reported(Analytic.DOWNLOAD_DIALOG_DOWNLOAD));

        Constants.gotoBrowser(activity, app(), 0, "Notes", pdf);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();
        // Share uses the link title as both subject and first text line, with the file URL on the
        // next line.
        assertEquals("Notes|Notes\n" + pdf + "\n\n" + DETAILS, text(chosen()));
    }

    @Test
    public void screenshotIsSavedAndShared() {
        Constants.shareScreenShot(activity, app());
        assertTrue(reported(Analytic.OPTION_MENU_SHARE_SCREEN));
        Intent share = chosen();
        // The screenshot is shared as an image stream whose Uri path points at the saved file.
        assertEquals("image/*", share.getType());
        File saved = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // The file name is the app name, an underscore, a four-digit field and five more two-digit
        // fields, with a .png ending.
        assertTrue(saved.getName().matches("Maths Formulas_\\d{4}(_\\d\\d){5}\\.png"));
        assertEquals("Screenshots", saved.getParentFile().getName());
        // A non-empty file shows the bitmap was written before the share started, and a toast
        // names where it was saved.
        assertTrue(saved.length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Screenshot Saved Successfully to "));
    }
}
