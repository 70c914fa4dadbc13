/*
 * Robolectric tests for the push path: data messages delivered to MyFirebaseMessagingService
 * become notifications styled by notification_type, and tapping one relaunches MainActivity with
 * the PushNotificationModel under the notify extra, where push_id picks a pager page, a store link
 * or nothing. Messages marked as testing or not a notification, or carrying an unknown push_id or
 * type, post nothing under flavour 1, while the testing message does post under flavour 0. The
 * last test refreshes the instance ID token and checks the topic subscription, the token reports
 * and that the service stops itself.
 */
package com.zenveza.net;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zenveza.net.activity.MainActivity;
import com.zenveza.net.fcm.MyFirebaseInstanceIDService;
import com.zenveza.net.fcm.MyFirebaseMessagingService;
import com.zenveza.net.fcm.PushNotificationModel;
import com.zenveza.net.utility.Analytic;
import com.zenveza.net.utility.Constants;
import com.zenveza.net.utility.LocalStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import static com.zenveza.net.Support.app;
import static com.zenveza.net.Support.launchMain;
import static com.zenveza.net.Support.logged;
import static com.zenveza.net.Support.reported;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void shippedFlavour() {
        Constants.FLAVOUR = 1;
    }

    /** Delivers a data message to the messaging service as the host does: an Intent with its data. */
    private static void deliver(String... keysAndValues) {
        // The action and the from extra mimic the messaging broadcast; the rest of the arguments
        // must come in key and value pairs, each pair becoming a string extra, so numbers also
        // arrive as strings.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender-1");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // create and then startCommand run the service's start path once for this intent.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static List<Notification> posted() {
        // Returns every notification posted so far; the tests index them in the order the messages
        // were delivered.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static PushNotificationModel tap(Notification notification) {
        // getSavedIntent recovers the intent inside the notification's PendingIntent; it must
        // target MainActivity, and launching with it runs the activity's handling of the payload.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        launchMain(intent);
        // The payload travels as a Serializable under the notify key.
        return (PushNotificationModel) intent.getSerializableExtra("notify");
    }

    @Test
    public void dataMessagesBecomeNotificationsOfTheirType() throws Exception {
        // A 1x1 BMP: the JVM's URL.getContent, unlike Android's, turns sniffed PNG, GIF and JPEG into
        // image producers, so the picture is a format that both read as a plain stream.
        File picture = folder.newFile("picture.bmp");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ByteBuffer bmp = ByteBuffer.allocate(58).order(ByteOrder.LITTLE_ENDIAN);
            bmp.put((byte) 'B').put((byte) 'M').putInt(58).putInt(0).putInt(54)
                    .putInt(40).putInt(1).putInt(1).putShort((short) 1).putShort((short) 24).putInt(0).putInt(4)
                    .putInt(2835).putInt(2835).putInt(0).putInt(0).put(new byte[]{0, 0, (byte) 255, 0});
            out.write(bmp.array());
        }
        // Type 1 is the update push: its current_verion_code of 9 is stored through LocalStore,
        // and its notification carries no style template.
        deliver("push_id", "1", "notification_type", "1", "is_notification", "true", "main_title", "Update",
                "message", "Version 9 is out", "current_verion_code", "9");
        // Type 2 posts a big-text notification, and type 3 a big-picture one when its image can be
        // read.
        deliver("push_id", "2", "notification_type", "2", "is_notification", "true", "main_title", "Tip",
                "message", "A long text");
        deliver("push_id", "4", "notification_type", "3", "is_notification", "true", "main_title", "Picture",
                "message", "With a picture", "image_url", picture.toURI().toString());
        // An unreadable image_url still posts the notification, only without a picture.
        deliver("push_id", "2", "notification_type", "3", "is_notification", "true", "main_title", "Broken",
                "image_url", "not a url");

        assertEquals(9, LocalStore.getAppVersion(app()));
        List<Notification> posted = posted();
        assertEquals(4, posted.size());
        // After four posts the stored notification id reads 4.
        assertEquals(4, LocalStore.getNotificationId(app()));
        assertEquals("Update", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertNull(posted.get(0).extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("android.app.Notification$BigTextStyle", posted.get(1).extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("android.app.Notification$BigPictureStyle", posted.get(2).extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(posted.get(2).extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("Broken", posted.get(3).extras.getString(Notification.EXTRA_TITLE));
        assertNull(posted.get(3).extras.getParcelable(Notification.EXTRA_PICTURE));

        // Tapping the update notification gives back push_id 1 and reports PUSH_UPDATE; tapping
        // the big-text one, whose push_id is 2, reports PUSH_HOME.
        assertEquals(1, tap(posted.get(0)).push_id);
        assertTrue(reported(Analytic.PUSH_UPDATE));
        assertEquals("Tip", tap(posted.get(1)).main_title);
        assertTrue(reported(Analytic.PUSH_HOME));
    }

    @Test
    public void testingSilentAndUnknownMessagesPostNothingOutsideFlavourZero() {
        // Under flavour 1 none of these four posts: one marked is_testing, one with
        // is_notification false, one with push_id 7 and one with notification_type 9.
        deliver("push_id", "2", "notification_type", "1", "is_notification", "true", "is_testing", "true");
        deliver("push_id", "2", "notification_type", "1", "is_notification", "false");
        deliver("push_id", "7", "notification_type", "1", "is_notification", "true");
        deliver("push_id", "2", "notification_type", "9", "is_notification", "true");
        assertEquals(0, posted().size());
        Constants.FLAVOUR = 0;
        // Under flavour 0 the same testing message does post.
        deliver("push_id", "2", "notification_type", "1", "is_notification", "true", "is_testing", "true");
        assertEquals(1, posted().size());
    }

    @Test
    public void tappedPayloadsMoveThePagerOrOpenTheStore() {
        PushNotificationModel favourite = new PushNotificationModel();
        favourite.push_id = 3;
        // push_id 3 moves the pager to page 1 and reports PUSH_FAVOURITE.
        MainActivity activity = launchMain(new Intent().putExtra("notify", favourite));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(reported(Analytic.PUSH_FAVOURITE));

        PushNotificationModel store = new PushNotificationModel();
        store.push_id = 5;
        store.package_name = "com.example.other";
        // push_id 5 opens the store page of package_name through a market: link and reports a
        // clicked event labelled with that package.
        activity = launchMain(new Intent().putExtra("notify", store));
        assertEquals("market://details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(reported(new String[]{Analytic.PUSH_NOTIFICATION, "Clicked", "com.example.other"}));

        PushNotificationModel unknown = new PushNotificationModel();
        unknown.push_id = 9;
        // An unrecognised push_id leaves the pager on page 0 and starts no activity.
        activity = launchMain(new Intent().putExtra("notify", unknown));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tokenRefreshSubscribesToThePackageTopicAndReportsTheToken() {
        Service service = Robolectric.buildService(MyFirebaseInstanceIDService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1).get();
        // The token read afterwards must match the one the service reported to both trackers, so
        // it is searched for inside each log line.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(logged("FirebaseMessaging", "subscribed to topic com.zenveza.net"));
        assertTrue(logged("FirebaseAnalytics", "event FCM_TOKEN", "transaction_id=" + token));
        assertTrue(logged("GoogleAnalytics", "&ea=received", "&ec=FCM_TOKEN", "&el=" + token));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
