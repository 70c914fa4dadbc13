package com.zenveza.net;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zenveza.net.activity.MainActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app's start and what its stand-ins leave in Logcat. */
public final class Support {
    private Support() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent that the launcher starts the app with. */
    public static Intent launchIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Launches MainActivity from the launcher intent, with these extras, as Android does. */
    public static MainActivity launchMain(Intent extras) {
        Intent launch = launchIntent();
        if (extras != null) {
            launch.putExtras(extras);
        }
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** Runs the main looper a second on, so that frames are laid out and animations end. */
    public static void idle() {
        idleFor(Duration.ofSeconds(1));
    }

    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Whether a stand-in logged a message under this tag that holds every one of these parts. */
    public static boolean logged(String tag, String... parts) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            boolean all = true;
            for (String part : parts) {
                all &= item.msg.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Whether an event {category, action, label} reached both trackers. */
    public static boolean reported(String[] event) {
        return logged("FirebaseAnalytics", "event " + event[0], "Action=" + event[1], "Label=" + event[2])
                && logged("GoogleAnalytics", "&ec=" + event[0], "&ea=" + event[1], "&el=" + event[2]);
    }

    /** Whether a screen reached both trackers. */
    public static boolean screenReported(String name) {
        return logged("FirebaseAnalytics", "screen " + name) && logged("GoogleAnalytics", "screen=" + name + " {&t=screenview}");
    }
}
