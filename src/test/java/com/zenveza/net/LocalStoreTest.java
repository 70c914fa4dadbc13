/*
 * Checks LocalStore against an empty preference store in each test. The areas covered are a name
 * list that toggles entries ignoring case, an appended list of push notifications, numeric and
 * flag settings with their defaults, and what reads return when a stored value has the wrong type
 * or cannot be parsed. Robolectric gives every test a new application, so the first reads in each
 * test see only defaults.
 */
package com.zenveza.net;

import android.content.Context;

import com.zenveza.net.fcm.PushLocalStoreModel;
import com.zenveza.net.fcm.PushNotificationModel;
import com.zenveza.net.utility.LocalStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zenveza.net.Support.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    @Test
    public void favouritesToggleIgnoringCase() {
        // An empty store gives a zero-length array. Once two names are added, the same call
        // returns three entries, "" first and then the names in the order they were added.
        assertEquals(0, LocalStore.getLangCode(app()).length);
        LocalStore.setLangCode(app(), "limits");
        LocalStore.setLangCode(app(), "Angles");
        assertEquals(Arrays.asList("limits", "Angles"), LocalStore.getFavLocale(app()));
        assertArrayEquals(new String[]{"", "limits", "Angles"}, LocalStore.getLangCode(app()));
        // Matching ignores case, so "LIMITS" finds the stored "limits".
        assertTrue(LocalStore.isFavChapter(app(), "LIMITS"));
        assertFalse(LocalStore.isFavChapter(app(), "Circles"));

        // Setting a name that is already present, in any case, removes it. "ANGLES" drops
        // "Angles", then "Limits" drops "limits", which leaves an empty list.
        LocalStore.setLangCode(app(), "ANGLES");
        assertEquals(Arrays.asList("limits"), LocalStore.getFavLocale(app()));
        LocalStore.setLangCode(app(), "Limits");
        assertEquals(0, LocalStore.getFavLocale(app()).size());
        assertFalse(LocalStore.isFavChapter(app(), "limits"));
    }

    @Test
    public void pushListIsStoredAndReadBack() {
        // With no push list stored, the result is an empty list, not null; unparseable text in the
        // last test gives null instead.
        assertEquals(0, LocalStore.getPushList(app()).size());
        for (String title : new String[]{"First", "Second"}) {
            PushNotificationModel push = new PushNotificationModel();
            push.main_title = title;
            push.message = title + " message";
            push.image_url = "https://example.invalid/" + title + ".png";
            push.url = "https://example.invalid/" + title;
            LocalStore.setPushList(app(), push);
        }
        // Entries come back in the order they were added, so the second push is at index 1.
        ArrayList<PushLocalStoreModel> list = LocalStore.getPushList(app());
        assertEquals(2, list.size());
        PushLocalStoreModel second = list.get(1);
        assertEquals("Second", second.getMainTitle());
        assertEquals("Second message", second.getStrMessage());
        assertEquals("https://example.invalid/Second.png", second.getImageUrl());
        assertEquals("https://example.invalid/Second", second.getWebUrl());
        // The test never sets a time, so the store fills one in when the entry is added.
        assertFalse(second.getTime().isEmpty());
    }

    /** The stored numbers, in the order of their setters below. */
    private static int[] numbers() {
        // The order here must match both expected arrays in the test below; moving a getter means
        // moving that column in each.
        return new int[]{LocalStore.getNotificationId(app()), LocalStore.getAppVersion(app()),
                LocalStore.getSlideShowDuration(app()), LocalStore.getReplayCount(app()),
                LocalStore.getPlayDurationTime(app()), LocalStore.getSongListVersion(app()), LocalStore.getFont(app()),
                LocalStore.getFontSize(app()), LocalStore.getLineSpace(app()), LocalStore.getReadingMode(app())};
    }

    @Test
    public void settingsKeepTheirDefaultsUntilSet() {
        // Defaults are slide show 5, replay count 2, play duration 1, font size 14 and line space
        // 2, with the rest 0. Both permission flags start false.
        assertArrayEquals(new int[]{0, 0, 5, 2, 1, 0, 0, 14, 2, 0}, numbers());
        assertEquals("", LocalStore.getLastPosition(app()));
        assertFalse(LocalStore.getPermissionStorage(app()) || LocalStore.getPermissionStatus(app()));

        LocalStore.setNotificationId(app(), 11);
        LocalStore.setAppVersion(app(), 12);
        LocalStore.setSlideShowDuration(app(), 13);
        LocalStore.setReplayCount(app(), 14);
        LocalStore.setPlayDurationTime(app(), 15);
        LocalStore.setSongListVersion(app(), 16);
        LocalStore.setFont(app(), 17);
        LocalStore.setFontSize(app(), 18);
        LocalStore.setLineSpace(app(), 19);
        LocalStore.setReadingMode(app(), 20);
        LocalStore.setLastPosition(app(), "Limits");
        LocalStore.setPermissionStorage(app(), true);
        LocalStore.setPermissionStatus(app(), true);
        // The values 11 to 20 are all different, so a getter reading another setting's key, or two
        // settings sharing one key, shows up as a wrong column.
        assertArrayEquals(new int[]{11, 12, 13, 14, 15, 16, 17, 18, 19, 20}, numbers());
        assertEquals("Limits", LocalStore.getLastPosition(app()));
        assertTrue(LocalStore.getPermissionStorage(app()) && LocalStore.getPermissionStatus(app()));
    }

    @Test
    public void unreadableValuesFallBackAndAreReported() {
        // Writes straight into the default preference file, named from the package plus
        // "_preferences". It puts text where an int is read and broken text where the push list is
        // read. apply() updates the in-memory map at once, so the reads that follow see these
        // values.
        app().getSharedPreferences(app().getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("NotificationId", "seven").putString("push_list", "{not a list").apply();
        assertEquals(0, LocalStore.getNotificationId(app()));
        // The failed int read is logged under the "FirebaseCrash" tag with its ClassCastException.
        // If nothing were logged, get(0) would throw and the test would fail.
        List<ShadowLog.LogItem> crashes = ShadowLog.getLogsForTag("FirebaseCrash");
        assertTrue(crashes.get(0).throwable instanceof ClassCastException);
        assertNull(LocalStore.getPushList(app()));
    }
}
