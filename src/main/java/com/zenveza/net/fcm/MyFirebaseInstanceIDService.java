package com.zenveza.net.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenveza.net.utility.Analytic;

/**
 * Runs whenever the instance ID token changes. Each new token is logged and then reported.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called when the InstanceID token is refreshed.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        String strPckgName = this.getPackageName();
        FirebaseMessaging.getInstance().subscribeToTopic(strPckgName);
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Reports the token to analytics.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        // The report is a fixed three-element array: the FCM_TOKEN key, the literal "received",
        // then the token.
        Analytic.sendFCMToken(MyFirebaseInstanceIDService.this, new String[]{Analytic.FCM_TOKEN, "received", token});
    }
}
