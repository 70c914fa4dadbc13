/*
 * Launches the app the way the launcher does and prints the toolbar title, tab titles, drawer
 * items and home page URL, asserting nothing. The activity class is read from the launch intent's
 * component, so the activity the manifest marks for the launcher is the one started. The test
 * fails only if a lookup or cast throws.
 */
package com.zenveza.net;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app from its launcher intent, as Android does, and prints what the
 * first screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launch() throws Exception {
        Intent launch = Support.launchIntent();
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends android.app.Activity> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        android.app.Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();

        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // The separator goes before every title except the first, giving "Home | ALGEBRA |
            // CALCULUS" and so on.
            tabs.append(i == 0 ? "" : " | ").append(pager.getAdapter().getPageTitle(i));
        }
        System.out.println("Tabs: " + tabs);
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < drawer.size(); i++) {
            items.append(i == 0 ? "" : " | ").append(drawer.getItem(i).getTitle());
        }
        System.out.println("Drawer: " + items);
        WebView home = (WebView) activity.findViewById(R.id.webView_pdf);
        System.out.println("Home page: " + shadowOf(home).getLastLoadedUrl());
    }
}
