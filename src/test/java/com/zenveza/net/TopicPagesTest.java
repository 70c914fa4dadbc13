/*
 * Tests the topic screens: tapping a row on a category page or a sub-list, the WebviewActivity
 * that shows a topic from the bundled assets, and its options menu. WebviewActivity takes the
 * topic title in the "EXTRA" string, shows it as the action bar title and loads a matching asset
 * folder. TOPICS pins every title to its folder. Each intent a tap starts is taken from
 * Robolectric's queue and passed to buildActivity, so every screen is built from exactly what the
 * previous one sent.
 */
package com.zenveza.net;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenveza.net.activity.MainActivity;
import com.zenveza.net.activity.SubActivity;
import com.zenveza.net.activity.WebviewActivity;
import com.zenveza.net.utility.Analytic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

import static com.zenveza.net.Support.idle;
import static com.zenveza.net.Support.launchMain;
import static com.zenveza.net.Support.reported;
import static com.zenveza.net.Support.screenReported;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TopicPagesTest {
    /**
     * Each pair is a topic title as the lists show it and the asset folder whose index.html it
     * must load. Titles must match exactly, case and punctuation included.
     */
    private static final String[][] TOPICS = {
            {"Basic Facts and Properties", "props_facts"}, {"Factoring and Solving Formulas", "factor_formulas"},
            {"Functions and Graphs", "function_graph"}, {"Solving Linear Equations", "linear_eqns"},
            {"Solving Quadratic Equations", "quad_eqns"}, {"Solving Equations with Square Roots", "squareroot_eqns"},
            {"Solving Absolute Value Equations", "absolute_eqns"}, {"Limits", "limits"}, {"Derivatives", "derivative"},
            {"Table of Laplace Transforms", "laplace"}, {"Integrals Formulas", "integrals"},
            {"Standard Integration Techniques", "integrals_usage"}, {"Points and Lines", "pointslines"},
            {"Angles", "angles"}, {"Triangles", "triangles"}, {"Quadrilaterals", "quads"}, {"Polygons", "polygons"},
            {"Circles", "circles"}, {"Measurement Formulas", "measurement_formulas"}, {"Definitions", "definition"},
            {"Facts and Properties", "facts_props"}, {"Formulas and Identities", "formulas_identities"},
            {"Unit Circle", "unit_circle"}, {"Inverse Trigonometric Functions", "inverse_trig"},
            {"Law of Sines,Cosines,Tangents", "law_sines"}};

    /**
     * Builds the page directly, without MainActivity, from the same "EXTRA" title that a tap
     * sends.
     */
    private static WebviewActivity openTopic(String title) {
        Intent intent = new Intent(Support.app(), WebviewActivity.class).putExtra("EXTRA", title);
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /** Taps row {@code row} of category page {@code page} and returns the screen it starts. */
    private static Intent tapTopic(MainActivity activity, int page, int row) {
        // The pager must move to the page and idle before the row's view holder exists; otherwise
        // findViewHolderForAdapterPosition returns null.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        idle();
        // getItem must return the attached fragment, since a detached one has no view.
        View root = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The intent is read right after the tap, so it is this tap's intent, provided no earlier
        // intent was left unread.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String title(AppCompatActivity activity) {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void tappingATopicOpensItsPage() {
        Intent started = tapTopic(launchMain(null), 1, 0);
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Basic Facts and Properties", started.getStringExtra("EXTRA"));

        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        assertEquals("Basic Facts and Properties", title(page));
        assertTrue(screenReported("Basic Facts and Properties"));
        // While loading, the main layout is visible, the progress bar shows and tV1 stays hidden;
        // at 100 the bar hides.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_main).getVisibility());
        WebView web = (WebView) page.findViewById(R.id.webView_pdf);
        View progress = page.findViewById(R.id.pB1);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tV1).getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void everyTitleLoadsItsOwnPageFromTheAssets() throws Exception {
        // For each topic, the title shows and the URL is built from the folder name. The asset
        // must exist and hold an h1 with the title plus at least one list item. A missing asset
        // makes open throw, which errors the test.
        for (String[] topic : TOPICS) {
            WebviewActivity page = openTopic(topic[0]);
            assertEquals(topic[0], title(page));
            String url = shadowOf((WebView) page.findViewById(R.id.webView_pdf)).getLastLoadedUrl();
            assertEquals("file:///android_asset/" + topic[1] + "/index.html", url);
            try (InputStream in = page.getAssets().open(topic[1] + "/index.html")) {
                String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                assertTrue(topic[0], html.contains("<h1>" + topic[0] + "</h1>") && html.contains("<li>"));
            }
        }
    }

    @Test
    public void noTitleFallsBackToTheAppName() {
        // The action bar falls back to the app name both with no extra and with an empty title.
        Intent intent = new Intent(Support.app(), WebviewActivity.class);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("Maths Formulas", title(page));
        assertEquals("Maths Formulas", title(openTopic("")));
    }

    @Test
    public void subListsOpenTheirSubTopics() {
        MainActivity main = launchMain(null);
        // Row 2 of the ALGEBRA page and row 2 of the CALCULUS page each open a SubActivity. Both
        // taps reuse the same MainActivity, moving its pager in turn.
        Intent methods = tapTopic(main, 1, 2);
        Intent integrals = tapTopic(main, 2, 2);
        String[][] expected = {
                {"Solving Linear Equations", "Solving Quadratic Equations", "Solving Equations with Square Roots",
                        "Solving Absolute Value Equations"},
                {"Integrals Formulas", "Standard Integration Techniques"}};
        Intent[] opened = {methods, integrals};
        for (int i = 0; i < opened.length; i++) {
            assertEquals(SubActivity.class.getName(), opened[i].getComponent().getClassName());
            SubActivity sub = Robolectric.buildActivity(SubActivity.class, opened[i]).setup().get();
            // The sub-list's title is the "EXTRA" string it was started with.
            assertEquals(opened[i].getStringExtra("EXTRA"), title(sub));
            RecyclerView list = (RecyclerView) sub.findViewById(R.id.recyclerview);
            assertEquals(expected[i].length, list.getAdapter().getItemCount());
            for (int row = 0; row < expected[i].length; row++) {
                View item = list.findViewHolderForAdapterPosition(row).itemView;
                assertEquals(expected[i][row], ((TextView) item).getText().toString());
                // Each sub-list row opens a WebviewActivity whose URL names an asset folder of
                // lower-case letters and underscores. The exact folders are checked by the TOPICS
                // test.
                item.performClick();
                Intent topic = shadowOf(sub).getNextStartedActivity();
                assertEquals(WebviewActivity.class.getName(), topic.getComponent().getClassName());
                WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, topic).setup().get();
                assertTrue(shadowOf((WebView) page.findViewById(R.id.webView_pdf)).getLastLoadedUrl()
                        .matches("file:///android_asset/[a-z_]+/index.html"));
            }
        }
    }

    @Test
    public void optionsMenuReachesTheHelpersAndReports() {
        WebviewActivity page = openTopic("Limits");
        // The menu is read from the Toolbar that serves as the support action bar. Its five items
        // are each exercised below in turn.
        Menu menu = ((Toolbar) page.findViewById(R.id.toolbar)).getMenu();
        assertEquals(5, menu.size());

        menu.performIdentifierAction(R.id.action_share, 0);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(reported(Analytic.OPTION_MENU_SHARE));

        menu.performIdentifierAction(R.id.action_rate, 0);
        assertEquals("market://details?id=com.zenveza.net", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(reported(Analytic.OPTION_MENU_RATE));

        menu.performIdentifierAction(R.id.action_feedback, 0);
        Intent mail = (Intent) shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The feedback body carries the app's version code, here 7.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App Version Code : 7"));
        assertTrue(reported(Analytic.OPTION_MENU_FEEDBACK));

        menu.performIdentifierAction(R.id.action_other_app, 0);
        assertEquals("market://developer?id=ExampleDev", shadowOf(page).getNextStartedActivity().getDataString());
        assertTrue(reported(Analytic.OPTION_MENU_OTHER_APP));

        // About Us shows the about dialog, recognised by its rate button.
        menu.performIdentifierAction(R.id.action_about_us, 0);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing() && about.findViewById(R.id.btn_rate_us) != null);
        assertTrue(reported(Analytic.OPTION_MENU_ABOUT_US));

        // The toolbar's home item finishes the page.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }
}
