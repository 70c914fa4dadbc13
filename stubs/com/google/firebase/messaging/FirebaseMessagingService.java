package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseMessagingService (not served by any registry here): an Android
 * service that the host reaches with an Intent, as FCM does. The extra "from" is the sender and
 * every other extra is the message's data.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        Map<String, String> data = new HashMap<>();
        String from = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (key.equals("from")) {
                    from = extras.getString(key);
                } else {
                    data.put(key, String.valueOf(extras.get(key)));
                }
            }
        }
        onMessageReceived(new RemoteMessage(from, data));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
