package com.zenveza.net.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.zenveza.net.R;
import com.zenveza.net.utility.Analytic;
import com.zenveza.net.utility.Constants;

/**
 * The screens' common base: the toolbar with its title and Up, and the options menu of
 * R.menu.actions_menu, whose items reach the Constants helpers.
 */
public class BaseActivity extends AppCompatActivity {
    private Menu menu;

    /**
     * Sets R.id.toolbar as the action bar, with this title and Up back to the screen before.
     */
    public void setToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_share:
                Constants.sendShare(this, getApplication());
                return true;
            case R.id.action_rate:
                Constants.sendRate(this, getApplication(), Analytic.OPTION_MENU_RATE);
                return true;
            case R.id.action_feedback:
                Constants.sendFeedback(this, getApplication(), Analytic.OPTION_MENU_FEEDBACK);
                return true;
            case R.id.action_other_app:
                Constants.openOtherApp(this, getApplication(), Analytic.OPTION_MENU_OTHER_APP);
                return true;
            case R.id.action_about_us:
                Constants.showAoutUs(this, getApplication(), Analytic.OPTION_MENU_ABOUT_US);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
