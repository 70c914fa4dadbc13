/*
 * Turns incoming FCM data messages into system notifications. onMessageReceived maps the payload
 * onto a PushNotificationModel held in a field and filters testing messages. configurePush then
 * dispatches on push_id, and onSetPush dispatches on notification_type to one of three builders.
 * Each builder shares setCustomBuilder for common setup and showNotification for posting, with
 * notification ids taken from a counter in LocalStore.
 */
package com.zenveza.net.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenveza.net.R;
import com.zenveza.net.activity.MainActivity;
import com.zenveza.net.utility.Analytic;
import com.zenveza.net.utility.Constants;
import com.zenveza.net.utility.LocalStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Style codes used internally by CreateNotification; onSetPush maps payload notification_type
     * 1, 2 and 3 onto NORMAL, BIG_TEXT_STYLE and BIG_PICTURE_STYLE.
     */
    private final static int NORMAL = 0;
    private final static int BIG_TEXT_STYLE = 1;
    private final static int BIG_PICTURE_STYLE = 2;

    /**
     * Model of the message currently being handled; every builder method reads it, so it must be
     * set in onMessageReceived before configurePush runs.
     */
    private PushNotificationModel pushNotificationModel;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        Map<String, String> params = remoteMessage.getData();

        // Check if message contains a data payload.
        if (params != null && params.size() > 0) {
            Log.d(TAG, "Message data payload: " + params);

            // Round-trip the payload through JSON to map it onto the model
            pushNotificationModel = new Gson().fromJson(new Gson().toJson(params), PushNotificationModel.class);

            // Gson fills fields from the payload's string values, so a missing key keeps its
            // default. Without is_testing the message is treated as live and shown, and without
            // push_id it is 0, so configurePush does nothing. Testing messages are only handled
            // when Constants.FLAVOUR is 0.
            if (!pushNotificationModel.is_testing) {
                configurePush();
            } else {
                if (Constants.FLAVOUR == 0) {
                    configurePush();
                }
            }
        }
    }

    private void configurePush() {

        // push_id 1 also stores current_verion_code through LocalStore.setAppVersion before the
        // notification step; 2 and 4 only notify, and any other id, including 0 and 3, is ignored.
        switch (pushNotificationModel.push_id) {
            case 1:
                LocalStore.setAppVersion(this, pushNotificationModel.current_verion_code);
                onSetPush(pushNotificationModel.notification_type);
                break;
            case 2:
                onSetPush(pushNotificationModel.notification_type);
                break;
            case 4:
                onSetPush(pushNotificationModel.notification_type);
                break;
            default:
                break;
        }
    }


    private void onSetPush(int notification_type) {
        // Nothing is shown when is_notification is false or notification_type is outside 1 to 3.
        if (pushNotificationModel.is_notification) {
            if (notification_type == 1) {
                CreateNotification(NORMAL);
            } else if (notification_type == 2) {
                CreateNotification(BIG_TEXT_STYLE);
            } else if (notification_type == 3) {
                CreateNotification(BIG_PICTURE_STYLE);
            }
        }
    }






    /**
     * Reuses the bitmap of a BitmapDrawable when it has one. Otherwise it draws the drawable onto
     * a new ARGB_8888 bitmap of its intrinsic size, falling back to 1x1 when either dimension is
     * zero or negative, as with drawables that report no intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Create and show a notification of the given style.
     */
    public void CreateNotification(int style) {
        switch (style) {
            case NORMAL:
                setNormalNotification();
                break;

            case BIG_TEXT_STYLE:
                setBigTextStyleNotification();
                break;

            case BIG_PICTURE_STYLE:
                setBigPictureStyleNotification();
                break;

            default:
                break;
        }
    }


    /**
     * Opens MainActivity as a launcher entry and carries the whole model as the serializable
     * "notify" extra. The request code is the same stored notification id that showNotification
     * then posts under and increments, so each notification gets its own PendingIntent instead of
     * matching an earlier one with its old extras.
     */
    private PendingIntent OnPendingIntent() {
        Intent notification = new Intent(this, MainActivity.class);
        notification.setAction(Intent.ACTION_MAIN);
        notification.addCategory(Intent.CATEGORY_LAUNCHER);

        notification.putExtra("notify", pushNotificationModel);

        return PendingIntent.getActivity(this,
                LocalStore.getNotificationId(this), notification, 0);
    }

    private void setNormalNotification() {
        // Any exception while building or posting is reported through Analytic.sendException, and
        // no notification is shown.
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            setCustomBuilder(builder);
            builder.setContentTitle(pushNotificationModel.main_title)
                    .setContentText(pushNotificationModel.message);
            showNotification(builder.build());
        } catch (Exception e) {
            Analytic.sendException(e);
        }

    }

    /**
     * Shared setup for all three styles: icons, accent colour, removal on tap, highest priority
     * and the tap intent.
     */
    private void setCustomBuilder(NotificationCompat.Builder builder) {
        int color = ContextCompat.getColor(this, R.color.colorPrimaryDark);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_push_large);
        builder.setSmallIcon(R.drawable.ic_push_notification)
                .setLargeIcon(icon)
                .setColor(color)
                .setAutoCancel(true)
                .setContentIntent(OnPendingIntent()).setPriority(Notification.PRIORITY_MAX);
    }

    private void setBigTextStyleNotification() {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        setCustomBuilder(builder);
        // Collapsed, the notification shows title and message; expanded, it shows the full message
        // with the app name as summary.
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(pushNotificationModel.main_title);
        bigText.setSummaryText(Constants.getString(this, R.string.app_name));
        bigText.bigText(pushNotificationModel.message);

        builder
                .setContentTitle(pushNotificationModel.main_title)
                .setContentText(pushNotificationModel.message)
                .setStyle(bigText);

        showNotification(builder.build());
    }

    private void setBigPictureStyleNotification() {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        setCustomBuilder(builder);

        Bitmap bitmap = null;
        // The image is fetched synchronously from image_url. On an IOException, or if the data
        // does not decode, bitmap stays null and the notification is still posted without a large
        // picture.
        try {
            InputStream in = (InputStream) new URL(pushNotificationModel.image_url).getContent();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();

            Log.i("", "pushData.ImageUrl   " + pushNotificationModel.image_url);
        } catch (IOException e) {
            Analytic.sendException(e);
        }

        NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
        s.setBigContentTitle(pushNotificationModel.main_title);
        s.setSummaryText(pushNotificationModel.message);

        if (bitmap != null)
            s.bigPicture(bitmap);

        builder
                .setContentTitle(pushNotificationModel.main_title)
                .setContentText(pushNotificationModel.message)
                .setStyle(s);
        showNotification(builder.build());
    }


    /**
     * Posts under the id stored in LocalStore and saves the next one, so a new notification does
     * not replace the previous one: with a stored 5, the notification gets id 5 and 6 is saved.
     */
    private void showNotification(Notification notification) {

        notification.defaults |= Notification.DEFAULT_ALL;    // for default notification (sound,vibrate, icon, lights)
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        int Notification_ID = LocalStore.getNotificationId(MyFirebaseMessagingService.this);
        notificationManager.notify(Notification_ID, notification);
        LocalStore.setNotificationId(MyFirebaseMessagingService.this, Notification_ID + 1);
    }


    private int setColor(int colorId) {
        return ContextCompat.getColor(getApplicationContext(), colorId);
    }


}
