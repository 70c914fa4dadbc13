/*
 * Helpers for showing connection state. One pair of overloads switches among a progress view and
 * two error views, two checks ask ConnectivityManager about the active network, and a dialog sends
 * the user to wireless settings. checkNetworkStatus only asks whether an active network exists.
 * isOnline also needs that network to be connected or connecting and then opens a real TCP
 * connection, so only isOnline can detect a network with no reachable internet. The methods share
 * no state and can be called in any order.
 */
package com.zenveza.net.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.net.InetSocketAddress;
import java.net.Socket;

public class NetWorkUtil {

    // Shows only the layout selected by val (0, 1 or 2)
    public static void ShowProgress(int val, LinearLayout llProgressInner, LinearLayout llServerCommProbGrad, LinearLayout llInternetComProbGrad) {
        // Any val other than 0, 1 or 2 matches no case and leaves all three visibilities as they
        // were.
        switch (val) {
            case 0:
                llProgressInner.setVisibility(View.VISIBLE);
                llServerCommProbGrad.setVisibility(View.GONE);
                llInternetComProbGrad.setVisibility(View.GONE);
                break;
            case 1:
                llProgressInner.setVisibility(View.GONE);
                llServerCommProbGrad.setVisibility(View.VISIBLE);
                llInternetComProbGrad.setVisibility(View.GONE);
                break;
            case 2:
                llProgressInner.setVisibility(View.GONE);
                llServerCommProbGrad.setVisibility(View.GONE);
                llInternetComProbGrad.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Same switch as the LinearLayout overload, and only the type of the progress view differs, so
     * both must be changed together.
     */
    public static void ShowProgress(int val, RelativeLayout llProgressInner, LinearLayout llServerCommProbGrad, LinearLayout llInternetComProbGrad) {
        switch (val) {
            case 0:
                llProgressInner.setVisibility(View.VISIBLE);
                llServerCommProbGrad.setVisibility(View.GONE);
                llInternetComProbGrad.setVisibility(View.GONE);
                break;
            case 1:
                llProgressInner.setVisibility(View.GONE);
                llServerCommProbGrad.setVisibility(View.VISIBLE);
                llInternetComProbGrad.setVisibility(View.GONE);
                break;
            case 2:
                llProgressInner.setVisibility(View.GONE);
                llServerCommProbGrad.setVisibility(View.GONE);
                llInternetComProbGrad.setVisibility(View.VISIBLE);
                break;

        }
    }

    public static boolean checkNetworkStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Non-null only means some network is the active default; unlike isOnline, its connection
        // state is not checked.
        if (activeNetworkInfo != null) // an active network exists
            return true;
        else
            return false;
    }

    /**
     * Blocks for a DNS lookup plus a TCP connection to port 443 of up to 3000 ms, so call it off
     * the main thread. On the main thread Android throws; the exception is caught and reported, and
     * the result is false.
     */
    public static boolean isOnline(Context context) {
        boolean isOnline = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, or one that is neither connected nor connecting, the socket step
        // is skipped and false is returned without blocking.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            try {
                Socket socket = new Socket();
                try {
                    // The host name is resolved when InetSocketAddress is built, before the 3000
                    // ms connect timeout starts. If it can't be resolved, connect throws and the
                    // result stays false.
                    socket.connect(new InetSocketAddress("www.google.com", 443), 3000);
                    isOnline = true;
                } finally {
                    // Closing in finally releases the socket after both a success and a timeout.
                    // An error from close also lands in the catch, and by then isOnline may
                    // already be true.
                    socket.close();
                }
            } catch (Exception e) {
                Analytic.sendException(e);
            }
        } else {
            isOnline = false;
        }
        return isOnline;
    }


    /**
     * Needs a context that can show a window, such as an Activity. The dialog is cancelable; the
     * positive button opens the system wireless settings through the same context, and the
     * negative button cancels the dialog.
     */
    public static void showNetWorkStatus(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Alert")
                .setMessage("Unable to connect to Internet! Please Check Settings!!!")
                .setCancelable(true)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent settingsIntent = new Intent(
                                Settings.ACTION_WIRELESS_SETTINGS);
                        context.startActivity(settingsIntent);

                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();

    }


}
