/*
 * Persists app settings and small lists in SharedPreferences through static getters and setters,
 * and each one opens the store from the passed Context on every call. Favourite chapter codes live
 * in one string joined by DIVIDER, which the chapter methods read, check and toggle. Received push
 * notifications live as a JSON array that setPushList appends to and getPushList reads back.
 * Scalar settings use one key each and fall back to fixed defaults when absent. Every public
 * method catches its own exceptions, so a failure returns the value the method started with or
 * leaves the stored data unchanged, instead of propagating.
 */
package com.zenveza.net.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenveza.net.fcm.PushLocalStoreModel;
import com.zenveza.net.fcm.PushNotificationModel;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LocalStore {
    public static final int DEFAULT_FONT_SIZE = 14;
    public static final int DEFAULT_LINE_SPACE = 2;

    /**
     * Separates chapter codes in the favourites string. setLangCode puts DIVIDER before each code
     * it writes, so a value built from an empty start looks like "~a~b", and splitting it gives a
     * leading empty element.
     */
    private static final String DIVIDER = "~";

    /**
     * Key of the JSON array of PushLocalStoreModel entries kept by setPushList and getPushList.
     */
    private static final String PUSH_LIST = "push_list";

    private static final String PERMISSION_STATUS = "permission_status";
    private static final String BRIGHTNESS = "brightness";
    /**
     * Key of the favourites string shared by getLangCode, isFavChapter, setLangCode and
     * getFavLocale.
     */
    private static final String CHAPTER_CODE = "chapter_code";

    /**
     * Builds the same file name that PreferenceManager.getDefaultSharedPreferences uses. Keys
     * written here and keys written through the default-preferences methods below therefore share
     * one file and must not collide.
     */
    private static String getDefaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /**
     * Returns the raw split of the favourites string, so "~a~b" yields {"", "a", "b"} with the
     * leading empty element kept. When the key is missing or empty, or reading fails, it returns
     * an empty array rather than null.
     */
    public static String[] getLangCode(Context context) {
        String[] langCode = new String[0];

        try {
            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);

            String chapterCode = preferences.getString(CHAPTER_CODE, null);

            if (chapterCode != null && !chapterCode.equalsIgnoreCase("")) {
                langCode = chapterCode.split(DIVIDER);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return langCode;
    }

    /**
     * Compares every non-empty stored code with chapter_code, ignoring case, and stops at the
     * first match. Whole codes are compared, so with "~abc~def" stored, "DEF" gives true and "ab"
     * gives false.
     */
    public static boolean isFavChapter(Context context, String chapter_code) {
        boolean isFav = false;

        try {
            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);

            String chapterCode = preferences.getString(CHAPTER_CODE, null);

            String[] langCode = null;
            // A missing value becomes "", which splits into {""}. The loop skips that single empty
            // element, so the result stays false.
            if (chapterCode == null || chapterCode.equalsIgnoreCase("")) {
                chapterCode = "";
            }

            langCode = chapterCode.split(DIVIDER);


            if (langCode != null && langCode.length > 0) {
                for (int i = 0; i < langCode.length; i++) {

                    if (langCode[i] != null && !langCode[i].equalsIgnoreCase("")) {
                        if (langCode[i].equalsIgnoreCase(chapter_code)) {
                            isFav = true;
                            break;
                        }
                    }
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFav;
    }

    // Toggles the chapter code in the stored favourites list
    public static void setLangCode(Context context, String chapter_code) {
        try {

            String[] langCode = null;

            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferences.edit();
            String chapterCode = preferences.getString(CHAPTER_CODE, null);

            if (chapterCode == null || chapterCode.equalsIgnoreCase("")) {
                chapterCode = "";
            }

            boolean alreadyLike = false;

            langCode = chapterCode.split(DIVIDER);


            String chapterStr = "";

            // Matching ignores case, so toggling "ABC" while "abc" is stored counts as already
            // liked and removes it.
            for (int i = 0; i < langCode.length; i++) {

                if (langCode[i].equalsIgnoreCase(chapter_code)) {
                    alreadyLike = true;
                    break;
                }
            }

            if (alreadyLike) {
                // Removal rebuilds the string from the remaining non-empty codes, each prefixed
                // with DIVIDER: "~a~b~c" minus "b" becomes "~a~c". Removing the last code leaves
                // "", which the readers treat as no favourites. Every case-insensitive match is
                // dropped, so duplicates of the code go too.
                StringBuilder builder = new StringBuilder();
                for (String code : langCode) {
                    if (!code.equals("") && !code.equalsIgnoreCase(chapter_code)) {
                        builder.append(DIVIDER).append(code);
                    }
                }
                chapterStr = builder.toString();
            } else {
                // Adding appends to the stored string as it is: "" plus "x" becomes "~x", and "~x"
                // plus "y" becomes "~x~y".
                chapterStr = chapterCode + DIVIDER + chapter_code;
            }

            editor.putString(CHAPTER_CODE, chapterStr);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this call already sees the new string.
            editor.apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the non-empty stored codes in stored order, skipping the leading empty element that
     * getLangCode keeps. When nothing is stored or reading fails, it returns an empty list, never
     * null.
     */
    public static ArrayList<String> getFavLocale(Context context) {
        String[] langCode = null;
        ArrayList<String> arrFavLocale = new ArrayList<>();

        try {
            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);

            String chapterCode = preferences.getString(CHAPTER_CODE, null);

            if (chapterCode == null || chapterCode.equalsIgnoreCase("")) {
                chapterCode = "";
            }

            langCode = chapterCode.split(DIVIDER);


            if (langCode != null && langCode.length > 0) {
                for (int i = 0; i < langCode.length; i++) {

                    if (langCode[i] != null && !langCode[i].equalsIgnoreCase("")) {
                        arrFavLocale.add(langCode[i]);
                    }
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrFavLocale;
    }

    /**
     * Reads the whole stored list, appends one entry built from the notification's title, message,
     * image URL and URL, and writes the whole list back. Entries therefore stay in arrival order,
     * oldest first.
     */
    public static void setPushList(Context context, PushNotificationModel pushnNotificationModel) {

        try {

            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            String pushListStr = preferences.getString(PUSH_LIST, null);

            ArrayList<PushLocalStoreModel> arrPushList = null;
            if (pushListStr != null) {
                Type type = new TypeToken<ArrayList<PushLocalStoreModel>>() {
                }.getType();
                // If the stored JSON cannot be parsed, the exception jumps to the catch and
                // nothing is written, so the new entry is lost and the old value is kept.
                arrPushList = new Gson().fromJson(pushListStr, type);

            } else {
                arrPushList = new ArrayList<>();
            }

            PushLocalStoreModel model = new PushLocalStoreModel();
            model.setMainTitle(pushnNotificationModel.main_title);
            model.setStrMessage(pushnNotificationModel.message);
            model.setImageUrl(pushnNotificationModel.image_url);
            model.setWebUrl(pushnNotificationModel.url);

            // The time is stored as text, already formatted in the device's default locale and
            // date-time style, so readers get a display string rather than a timestamp.
            String time = DateFormat.getDateTimeInstance().format(new Date());
            model.setTime(time);

            arrPushList.add(model);

            // The whole list is serialised again on each call, so the stored string grows by one
            // entry every time.
            editor.putString(PUSH_LIST, new Gson().toJson(arrPushList));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when nothing was stored. If the stored JSON fails to parse, the catch
     * leaves arrPushList null and null is returned, so callers must handle null.
     */
    public static ArrayList<PushLocalStoreModel> getPushList(Context context) {
        ArrayList<PushLocalStoreModel> arrPushList = null;
        try {
            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);

            String pushListStr = preferences.getString(PUSH_LIST, null);

            if (pushListStr != null) {
                Type type = new TypeToken<ArrayList<PushLocalStoreModel>>() {
                }.getType();
                arrPushList = new Gson().fromJson(pushListStr, type);

            } else {
                arrPushList = new ArrayList<>();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return arrPushList;
    }

    /**
     * Returns 0 both when no id was saved and when reading fails; it pairs with setNotificationId
     * under the same literal key.
     */
    public static int getNotificationId(Context context) {
        int notifyId = 0;
        try {

            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            notifyId = preferences.getInt("NotificationId", 0);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return notifyId;
    }

    public static void setNotificationId(Context context, int notifyId) {
        try {
            SharedPreferences prefrences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefrences.edit();

            editor.putInt("NotificationId", notifyId);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * Stored under "PermissionStorage", a different key from the permission-name key that
     * getPermissionStatus and setPermissionStatus use, even though both land in the same file.
     */
    public static void setPermissionStorage(Context context, boolean value) {
        try {
            SharedPreferences prefrences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefrences.edit();
            editor.putBoolean("PermissionStorage", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    public static boolean getPermissionStorage(Context context) {
        boolean value = false;
        try {
            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            value = preferences.getBoolean("PermissionStorage", false);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    /**
     * Reads the flag kept under the permission's name in the default preferences. It returns false
     * when the flag was never set, so it reports what was saved, not what the system currently
     * grants.
     */
    public static boolean getPermissionStatus(Context context) {
        boolean value = false;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            value = preferences.getBoolean("android.permission.WRITE_EXTERNAL_STORAGE", false);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    public static void setPermissionStatus(Context context, boolean value) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("android.permission.WRITE_EXTERNAL_STORAGE", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * Defaults to 5 both when the key is missing and when reading fails, because value starts at
     * the same number.
     */
    public static int getSlideShowDuration(Context context) {
        int value = 5;
        try {
            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            value = preferences.getInt("SlideShowDuration", 5);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    public static void setSlideShowDuration(Context context, int value) {
        try {
            SharedPreferences prefrences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefrences.edit();

            editor.putInt("SlideShowDuration", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * Same pattern as getSlideShowDuration, with 2 as the default for both a missing key and a
     * failed read.
     */
    public static int getReplayCount(Context context) {
        int value = 2;
        try {
            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            value = preferences.getInt("ReplayCount", 2);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    public static void setReplayCount(Context context, int value) {
        try {
            SharedPreferences prefrences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefrences.edit();

            editor.putInt("ReplayCount", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * Same pattern, with 1 as the default for both a missing key and a failed read.
     */
    public static int getPlayDurationTime(Context context) {
        int value = 1;
        try {
            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            value = preferences.getInt("PlayDurationTime", 1);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    public static void setPlayDurationTime(Context context, int value) {
        try {
            SharedPreferences prefrences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefrences.edit();

            editor.putInt("PlayDurationTime", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * 0 means no version was saved yet, and it is also what a failed read returns.
     */
    public static int getSongListVersion(Context context) {
        int value = 0;
        try {
            SharedPreferences preferences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            value = preferences.getInt("SongListVersion", 0);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    public static void setSongListVersion(Context context, int value) {
        try {
            SharedPreferences prefrences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefrences.edit();

            editor.putInt("SongListVersion", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    public static int getFont(Context context) {
        int value = 0;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            value = preferences.getInt("Font", 0);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    public static void setFont(Context context, int value) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("Font", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * A missing key gives DEFAULT_FONT_SIZE (14), but a failed read returns 0 because value starts
     * at 0, so callers can see 0 here.
     */
    public static int getFontSize(Context context) {
        int value = 0;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            value = preferences.getInt("FontSize", DEFAULT_FONT_SIZE);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    public static void setFontSize(Context context, int value) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("FontSize", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * A missing key gives DEFAULT_LINE_SPACE (2), while a failed read returns 0 from the initial
     * value.
     */
    public static int getLineSpace(Context context) {
        int value = 0;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            value = preferences.getInt("LineSpace", DEFAULT_LINE_SPACE);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    public static void setLineSpace(Context context, int value) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("LineSpace", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    public static int getReadingMode(Context context) {
        int value = 0;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            value = preferences.getInt("ReadingMode", 0);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return value;
    }

    public static void setReadingMode(Context context, int value) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("ReadingMode", value);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * Reads the default preferences, which are the same file getDefaultName names; 0 means no
     * version was saved.
     */
    public static int getAppVersion(Context context) {
        int version = 0;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            version = preferences.getInt("app_version", 0);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return version;
    }

    public static void setAppVersion(Context context, int version) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("app_version", version);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * Returns "" both when nothing is saved and when reading fails, so callers can't tell those
     * cases apart.
     */
    public static String getLastPosition(Context context) {
        String lastPosition = "";
        try {
            SharedPreferences prefrences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            lastPosition = prefrences.getString("LastPosition", "");
        } catch (Exception e) {
            Analytic.sendException(e);
        }

        return lastPosition;
    }

    public static void setLastPosition(Context context, String lastPosition) {
        try {
            SharedPreferences prefrences = context.getSharedPreferences(getDefaultName(context), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefrences.edit();

            editor.putString("LastPosition", lastPosition);
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

}
