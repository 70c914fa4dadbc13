/*
 * Drives MainActivity through Robolectric. It covers the first screen, how the view pager, drawer
 * and tabs stay in step, the about dialog's buttons, back with an open drawer, and the update
 * reminder. Each test starts the activity from the launcher intent through Support.launchMain.
 * Analytics are checked by searching the log lines that both trackers write, via Support.reported
 * and Support.screenReported. Started intents are taken in order from Robolectric's queue, so each
 * check reads the intent from the click just before it.
 */
package com.zenveza.net;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenveza.net.activity.MainActivity;
import com.zenveza.net.fragment.ResultFragment;
import com.zenveza.net.utility.Analytic;
import com.zenveza.net.utility.LocalStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

import static com.zenveza.net.Support.idle;
import static com.zenveza.net.Support.launchMain;
import static com.zenveza.net.Support.reported;
import static com.zenveza.net.Support.screenReported;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTitleDrawerTabsAndHomePage() throws Exception {
        MainActivity activity = launchMain(null);

        assertEquals("Maths Formulas", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertNull("the app's name shows once, in toolbar_title", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // There are six drawer items but only five tabs: the tab loop stops before "About Us",
        // which has no page.
        String[] items = {"Home", "ALGEBRA", "CALCULUS", "GEOMETRY", "TRIGONOMETRY", "About Us"};
        assertEquals(items.length, drawer.size());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], drawer.getItem(i).getTitle().toString());
        }
        // Home is checked before any navigation.
        assertTrue(drawer.getItem(0).isChecked());
        SmartTabLayout tabs = (SmartTabLayout) activity.findViewById(R.id.tabs);
        for (int i = 0; i < 5; i++) {
            assertEquals(items[i], ((TextView) tabs.getTabAt(i)).getText().toString());
        }

        WebView home = (WebView) activity.findViewById(R.id.webView_pdf);
        assertEquals("file:///android_asset/amazing/index.html", shadowOf(home).getLastLoadedUrl());
        View progress = activity.findViewById(R.id.pB1);
        // Calls the WebChromeClient that the activity installed on the home WebView directly. The
        // progress bar shows below 100 and hides at 100.
        shadowOf(home).getWebChromeClient().onProgressChanged(home, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(home).getWebChromeClient().onProgressChanged(home, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertTrue(screenReported("Home"));

        // Reads the bundled asset itself to confirm that the home page names the app and all four
        // categories. The "\A" delimiter makes Scanner return the whole stream as one token.
        try (InputStream page = activity.getAssets().open("amazing/index.html")) {
            String text = new Scanner(page, "UTF-8").useDelimiter("\\A").next();
            for (String part : new String[]{"<h1>Maths Formulas</h1>", "ALGEBRA", "CALCULUS", "GEOMETRY", "TRIGONOMETRY"}) {
                assertTrue(part, text.contains(part));
            }
        }
    }

    @Test
    public void eachCategoryPageListsItsTopicsAndChecksItsDrawerItem() {
        MainActivity activity = launchMain(null);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        String[] names = {"Home", "ALGEBRA", "CALCULUS", "GEOMETRY", "TRIGONOMETRY"};
        // Gives each page's row count and first row title. Index 0 is Home, a web page with no
        // list, so the loop starts at 1.
        int[] topics = {0, 4, 4, 7, 6};
        String[] first = {null, "Basic Facts and Properties", "Limits", "Points and Lines", "Definitions"};
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page);
            // Idling lets the pager create and lay out the page; before layout,
            // findViewHolderForAdapterPosition returns null.
            idle();
            // getView() must be non-null here, so getItem has to return the fragment the pager
            // shows; a detached one has no view.
            ResultFragment fragment = (ResultFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.recyclerview);
            assertEquals(topics[page], list.getAdapter().getItemCount());
            assertEquals(first[page], ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
            // Moving the pager checks the matching drawer item and unchecks the one before it.
            assertTrue(drawer.getItem(page).isChecked());
            assertFalse(drawer.getItem(page - 1).isChecked());
            assertTrue(names[page], screenReported(names[page]));
        }
    }

    @Test
    public void drawerMovesThePagerAndAboutUsOpensItsDialog() {
        MainActivity activity = launchMain(null);
        NavigationView navigation = (NavigationView) activity.findViewById(R.id.nav_view);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);

        // Drawer item id 2 moves the pager to page 2, CALCULUS, and moves the check mark off Home.
        navigation.getMenu().performIdentifierAction(2, 0);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(navigation.getMenu().getItem(2).isChecked());
        assertFalse(navigation.getMenu().getItem(0).isChecked());
        assertTrue(reported(Analytic.NAVDRAWER_CALCULUS));

        // Id 38 leaves the pager on page 2 and shows the about dialog, which getLatestDialog then
        // returns.
        navigation.getMenu().performIdentifierAction(38, 0);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(reported(Analytic.NAVDRAWER_ABOUT_US));
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertTrue(((TextView) about.findViewById(R.id.tv_detail)).getText().toString().contains("Maths Formulas"));

        // The dialog's share button reports the same OPTION_MENU_SHARE event as the options menu
        // share, and wraps ACTION_SEND in a chooser.
        about.findViewById(R.id.btn_share_app).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(reported(Analytic.OPTION_MENU_SHARE));

        about.findViewById(R.id.btn_other_app).performClick();
        assertEquals("market://developer?id=ExampleDev", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(reported(Analytic.ABOUT_US_OTHER_APP));

        about.findViewById(R.id.btn_rate_us).performClick();
        assertEquals("market://details?id=com.zenveza.net", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(reported(Analytic.ABOUT_US_RATE));

        about.findViewById(R.id.btn_feedback).performClick();
        // Feedback also goes through a chooser; the mail intent is its EXTRA_INTENT.
        Intent mail = (Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Feedback on Maths Formulas", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(reported(Analytic.ABOUT_US_FEEDBACK));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        MainActivity activity = launchMain(null);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back only starts closing the drawer. computeScroll between the idles steps the
        // slide to its end, so isDrawerOpen turns false while the activity keeps running. The
        // second back, with the drawer shut, finishes the activity.
        activity.onBackPressed();
        idle();
        drawer.computeScroll();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateReminderShowsOnlyForAnotherStoredVersion() {
        launchMain(null);
        // getLatestDialog keeps the last dialog across launches within a test. So null after each
        // launch means no dialog has been shown at all so far.
        assertNull(ShadowDialog.getLatestDialog());

        // A stored version of 0 (the default) or 7 shows nothing, while 8 shows the reminder.
        // TopicPagesTest's feedback mail reports version code 7.
        LocalStore.setAppVersion(Support.app(), 7);
        launchMain(null);
        assertNull(ShadowDialog.getLatestDialog());

        LocalStore.setAppVersion(Support.app(), 8);
        MainActivity activity = launchMain(null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // Update opens the app's store page, and Later closes the dialog.
        update.findViewById(R.id.btn_update).performClick();
        assertEquals("market://details?id=com.zenveza.net", shadowOf(activity).getNextStartedActivity().getDataString());
        update.findViewById(R.id.btn_later).performClick();
        assertFalse(update.isShowing());
    }
}
