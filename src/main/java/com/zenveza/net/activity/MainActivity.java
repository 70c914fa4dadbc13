/*
 * Hosts the main screen: a drawer of topic entries and a five-page ViewPager with a tab strip,
 * kept in step with each other. onCreate builds the toolbar, drawer toggle, menu, pages and tabs,
 * then handles any push-notification extra and a version-change reminder. Drawer selections move
 * the pager. Each page change, whether from a swipe, a tab or the drawer, fires onPageSelected,
 * which logs the screen name and moves the checked drawer item. Both paths share prevMenuItem to
 * uncheck the last item, and analytics go through Analytic with the application object.
 */
package com.zenveza.net.activity;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenveza.net.R;
import com.zenveza.net.fcm.PushNotificationModel;
import com.zenveza.net.fragment.HomeFragment;
import com.zenveza.net.fragment.ResultFragment;
import com.zenveza.net.utility.Analytic;
import com.zenveza.net.utility.Constants;
import com.zenveza.net.utility.LocalStore;
import com.zenveza.net.utility.RateThisApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Main activity.
 */
public class MainActivity extends BaseActivity {

    /**
     * The constant context.
     */
    public static Context context;
    private static final String TAG = "MainActivity";
    /**
     * The drawer item currently shown checked. It is set by both setMenuItemSelected and
     * onPageSelected so that the next selection can uncheck it, and it is null until the first
     * selection.
     */
    private MenuItem prevMenuItem;
    private Application application;
    private DrawerLayout mDrawerLayout;
    private NavigationView navigationView;
    private ViewPager viewPager;
    private SmartTabLayout viewPagerTab;
    /**
     * Built once in setupViewPager and holds the five pages in drawer order.
     */
    private Adapter adapter;

    /**
     * Add the fragments to array[]
     */
    private void addHomeFragment(Adapter adapter, int App_Screen, String title) {
        // Only screen 0 gets a HomeFragment. Every other value gets a ResultFragment whose title
        // travels under the "EXTRA" argument key; for example, screen 2 with Constants.CALCULUS
        // yields a ResultFragment carrying that title.
        if (App_Screen == 0) {
            // Home Cards
            adapter.addFragment(new HomeFragment(), title);
        } else {
            // Result Cards
            Fragment fragment = new ResultFragment();
            Bundle args = new Bundle();
            args.putString("EXTRA", title);
            fragment.setArguments(args);
            adapter.addFragment(fragment, title);
        }
    }

    /**
     * Send screen image name.
     *
     * @param position the position
     */
    private void sendScreenImageName(int position) {
        // The HOME default covers any position outside the switch, so an unexpected index still
        // logs a name.
        String name = Constants.HOME;
        switch (position) {
            case 0:
                name = Constants.HOME;
                break;
            case 1:
                name = Constants.ALGEBRA;
                break;
            case 2:
                name = Constants.CALCULUS;
                break;
            case 3:
                name = Constants.GEOMETRY;
                break;
            case 4:
                name = Constants.TRIGONOMETRY;
                break;
            case 5:
                name = Constants.FAVOURITE;
                break;
        }
        Log.i(TAG, "Setting screen name: " + name);
        // The activity and the application are both passed to Analytic along with the chosen name.
        Analytic.sendScreenImageName(this, getApplication(), name);
    }

    /**
     * Sets menuItem Selection
     *
     * @param prev the menu item to select
     */
    private void setMenuItemSelected(MenuItem prev) {
        //Start to perform one time selection of first menu item
        if (this.prevMenuItem != null) {
            this.prevMenuItem.setChecked(false);
        }
        // The new item is remembered so that the following call, or onPageSelected, can uncheck
        // it. Passing the same item twice just leaves it checked.
        prev.setChecked(true);
        this.prevMenuItem = prev;
        //one time selection for the menu items code ends here.
    }

    /**
     * Set menu list
     */
    private void setNavigationMenu() {
        // Items are added in code rather than from a menu resource. Their ids come from Constants
        // and drive the switch in the listener below.
        Menu menu = navigationView.getMenu();
        // Arguments are the group id, checkable = false and exclusive = true.
        menu.setGroupCheckable(Constants.NAV_MAIN_GROUP, false, true);
        // Order values 0 to 4 line up with the page indexes built in setupViewPager, which
        // onPageSelected relies on when it checks getItem(position).
        menu.add(Constants.NAV_MAIN_GROUP, Constants.NAV_HOME, 0, Constants.HOME).setIcon(R.drawable.ic_home);
        menu.add(Constants.NAV_MAIN_GROUP, Constants.NAV_ALGEBRA, 1, Constants.ALGEBRA);
        menu.add(Constants.NAV_MAIN_GROUP, Constants.NAV_CALCULUS, 2, Constants.CALCULUS);
        menu.add(Constants.NAV_MAIN_GROUP, Constants.NAV_GEOMETRY, 3, Constants.GEOMETRY);
        menu.add(Constants.NAV_MAIN_GROUP, Constants.NAV_TRIGONOMETRY, 4, Constants.TRIGONOMETRY);

        final String ABOUT = "About Us";
        // Id NAV_SM_ABOUT_US (38) lies outside the page range 0–4, so choosing About Us never
        // moves the pager or changes the checked item.
        menu.add(Constants.NAV_MAIN_GROUP, Constants.NAV_SM_ABOUT_US, 4, ABOUT).setIcon(R.drawable.ic_info);
        // Each page entry moves the pager, marks itself checked and logs a drawer event. The pager
        // move also fires onPageSelected when the page actually changes, which logs the screen
        // name. An id outside the switch falls through, yet the drawer still closes and true is
        // returned, so the item counts as handled.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case Constants.NAV_HOME:
                                viewPager.setCurrentItem(0);
                                setMenuItemSelected(menuItem);
                                Analytic.sendEventName(getApplication(), Analytic.NAVDRAWER_HOME);
                                break;
                            case Constants.NAV_ALGEBRA:
                                viewPager.setCurrentItem(1);
                                setMenuItemSelected(menuItem);
                                Analytic.sendEventName(getApplication(), Analytic.NAVDRAWER_ALGEBRA);
                                break;
                            case Constants.NAV_CALCULUS:
                                viewPager.setCurrentItem(2);
                                setMenuItemSelected(menuItem);
                                Analytic.sendEventName(getApplication(), Analytic.NAVDRAWER_CALCULUS);
                                break;
                            case Constants.NAV_GEOMETRY:
                                viewPager.setCurrentItem(3);
                                setMenuItemSelected(menuItem);
                                Analytic.sendEventName(getApplication(), Analytic.NAVDRAWER_GEOMETRY);
                                break;
                            case Constants.NAV_TRIGONOMETRY:
                                viewPager.setCurrentItem(4);
                                setMenuItemSelected(menuItem);
                                Analytic.sendEventName(getApplication(), Analytic.NAVDRAWER_TRIGONOMETRY);
                                break;
                            case Constants.NAV_SM_ABOUT_US:
                                Analytic.sendEventName(getApplication(), Analytic.NAVDRAWER_ABOUT_US);
                                // Uses the static context and the application field, both captured
                                // in onCreate.
                                Constants.showAoutUs(context, application, Analytic.NAVDRAWER_ABOUT_US);
                                break;
                        }
                        mDrawerLayout.closeDrawers();
                        return true;
                    }
                });
    }

    /**
     * Add the fragments to viewpager
     */
    private void setupViewPager(ViewPager viewPager) {
        // Pages are added in the fixed order Home, Algebra, Calculus, Geometry, Trigonometry,
        // giving positions 0 to 4.
        adapter = new Adapter(getSupportFragmentManager());
        addHomeFragment(adapter, 0, Constants.HOME);
        addHomeFragment(adapter, 1, Constants.ALGEBRA);
        addHomeFragment(adapter, 2, Constants.CALCULUS);
        addHomeFragment(adapter, 3, Constants.GEOMETRY);
        addHomeFragment(adapter, 4, Constants.TRIGONOMETRY);
        viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so from page 2 all five
        // pages stay in memory.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is closed does the activity's
        // normal back handling run.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RateThisApp.Config config = new RateThisApp.Config(50, 50);
        // RateThisApp is configured and initialised here, and onStart later asks it whether to
        // show its dialog.
        RateThisApp.init(config);
        application = getApplication();
        // Stored in the static field so that the drawer listener can pass it to
        // Constants.showAoutUs.
        context = this;
        mDrawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        /* Set Custom ToolBar title if need below code */
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(Constants.getString(context, R.string.app_name));
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the custom toolbar_title view already shows the app
        // name.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            // Clearing the translucent-status flag from KitKat on lets the solid status bar colour
            // set below show.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        /* Let the window draw the system bar backgrounds. */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor and
            // setNavigationBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams
                    .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        }
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.setDrawerListener(toggle);
        // syncState aligns the toggle's icon with the drawer's current open or closed state.
        toggle.syncState();

        // The menu must exist before setMenuItemSelected and onPageSelected call getItem on it.
        setNavigationMenu();

        viewPager = findViewById(R.id.viewpager);
        if (viewPager != null) {
            setupViewPager(viewPager);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                sendScreenImageName(position);

                // Same uncheck-then-check steps as setMenuItemSelected, here driven by the page
                // index instead of the tapped item.
                if (prevMenuItem != null) {
                    prevMenuItem.setChecked(false);
                }
                navigationView.getMenu().getItem(position).setChecked(true);
                prevMenuItem = navigationView.getMenu().getItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the initial page, so the first screen name is
        // sent by hand.
        sendScreenImageName(0);

        viewPagerTab = findViewById(R.id.tabs);
        viewPagerTab.setDistributeEvenly(true);
        // The tab strip is bound after the adapter is set, which lets it read each tab label from
        // getPageTitle.
        viewPagerTab.setViewPager(viewPager);

        if (getIntent() != null) {
            PushNotificationModel pushNotificationModel = (PushNotificationModel) getIntent().getSerializableExtra("notify");
            if (pushNotificationModel != null) {
                // push_id picks the action. Ids 1 and 2 only log an event, 3 also opens page 1,
                // and 5 opens the store listing for the notified package name. Any other id does
                // nothing.
                switch (pushNotificationModel.push_id) {
                    case 1:
                        Analytic.sendEventName(application, Analytic.PUSH_UPDATE);
                        break;
                    case 2:
                        Analytic.sendEventName(application, Analytic.PUSH_HOME);
                        break;
                    case 3:
                        viewPager.setCurrentItem(1);
                        Analytic.sendEventName(application, Analytic.PUSH_FAVOURITE);
                        break;
                    case 5:
                        Constants.openAppInPlayStore(MainActivity.this, getApplication(), new String[]{Analytic.PUSH_NOTIFICATION, "Clicked", pushNotificationModel.package_name}, pushNotificationModel.package_name);
                        break;
                }
            }
        } else {
            Analytic.sendScreenImageName(MainActivity.this, getApplication(), Constants.HOME);
        }

        // Marks Home checked at start so that prevMenuItem is non-null for later selections.
        setMenuItemSelected(navigationView.getMenu().getItem(0));
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            int version = LocalStore.getAppVersion(MainActivity.this);
            // A stored version of 0 is skipped. A nonzero value that differs from the installed
            // versionCode shows the reminder; for example, stored 7 and installed 8 triggers it.
            if ((version != 0) && (version != versionCode)) {
                Constants.showUpdateRemainder(MainActivity.this);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app cannot find its own package, the exception is only reported to analytics
            // and startup carries on.
            Analytic.sendException(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // RateThisApp.onStart runs before showRateDialogIfNeeded each time the activity starts.
        RateThisApp.onStart(MainActivity.this);
        RateThisApp.showRateDialogIfNeeded(getApplication(), MainActivity.this);
    }

    /**
     * The Fragment Adapter.
     */
    static class Adapter extends FragmentPagerAdapter {
        /**
         * The two lists are filled only together in addFragment, so index n in both describes the
         * same page.
         */
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        /**
         * Instantiates a new Adapter.
         *
         * @param manager the manager
         */
        public Adapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Add fragment.
         *
         * @param fragment the fragment
         * @param title    the title
         */
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public int getCount() {
            // The count follows the fragment list, so it is 5 once setupViewPager has added all
            // pages.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than a new one. FragmentPagerAdapter calls this
            // only when no fragment for the position is already attached. A position past the list
            // end throws IndexOutOfBoundsException, as does getPageTitle.
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }
}
