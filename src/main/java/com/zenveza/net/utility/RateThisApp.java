package com.zenveza.net.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.zenveza.net.R;

import java.util.concurrent.TimeUnit;

/**
 * Asks for a rating once the app has been installed for a number of days or launched a number
 * of times, until the user rates or sends feedback.
 */
public class RateThisApp {
    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "install_date";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_OPT_OUT = "opt_out";

    private static Config sConfig;

    /**
     * The thresholds: days since install, and launches. Reaching either one shows the dialog.
     */
    public static class Config {
        private final int criteriaInstallDays;
        private final int criteriaLaunchTimes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }
    }

    public static void init(Config config) {
        sConfig = config;
    }

    /**
     * Records the install date on the first start and counts this launch.
     */
    public static void onStart(Context context) {
        SharedPreferences pref = getPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    /**
     * Shows the rate dialog when either threshold is reached and the user has not opted out.
     *
     * @return whether the dialog was shown
     */
    public static boolean showRateDialogIfNeeded(Application application, Activity activity) {
        SharedPreferences pref = getPreferences(activity);
        long installedFor = System.currentTimeMillis() - pref.getLong(KEY_INSTALL_DATE, 0);
        if (pref.getBoolean(KEY_OPT_OUT, false)
                || (pref.getInt(KEY_LAUNCH_TIMES, 0) < sConfig.criteriaLaunchTimes
                && installedFor < TimeUnit.DAYS.toMillis(sConfig.criteriaInstallDays))) {
            return false;
        }
        showRateDialog(application, activity);
        return true;
    }

    private static void showRateDialog(final Application application, final Activity activity) {
        final SharedPreferences pref = getPreferences(activity);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton(R.string.rate_dialog_rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pref.edit().putBoolean(KEY_OPT_OUT, true).apply();
                        Constants.sendRate(activity, application, Analytic.RATE_DIALOG_RATE_NOW);
                    }
                })
                .setNeutralButton(R.string.rate_dialog_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Counting starts over: the next start records a new install date.
                        pref.edit().remove(KEY_INSTALL_DATE).remove(KEY_LAUNCH_TIMES).apply();
                        Analytic.sendEventName(application, Analytic.RATE_DIALOG_RATE_LATER);
                    }
                })
                .setNegativeButton(R.string.rate_dialog_feedback, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pref.edit().putBoolean(KEY_OPT_OUT, true).apply();
                        Constants.sendFeedback(activity, application, Analytic.RATE_DIALOG_FEEDBACK);
                    }
                })
                .show();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
