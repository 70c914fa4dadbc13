/*
 * Static helpers shared by the app's screens: string labels and keys, navigation group and item
 * ids, and routines that build Android intents for sharing text, rating, feedback mail, store
 * pages and web links, plus small full-width dialogs. Many entry points first report an analytics
 * event through Analytic when an Application is supplied, then start an activity and handle
 * ActivityNotFoundException with a toast or a web-address fallback. gotoBrowser and the private
 * view/download dialog call each other: a mode 0 link to a .pdf or .doc file opens the dialog, and
 * its buttons call back with mode 1 so the dialog is not shown again. The text-sharing helpers
 * append getShareDetails to what they send. The feedback and error-report mails build the same
 * device summary, which names the OS through getOsName. Screenshot sharing crops the window's
 * drawing and hands it to saveBitmap, which writes the image and offers it for sharing.
 */
package com.zenveza.net.utility;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenveza.net.R;
import com.zenveza.net.fcm.PushNotificationModel;
import com.zenveza.net.minterface.TabStripInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Holds only static members and no instance state, so every method is called on the class itself.
 * The non-final public static fields are shared by the whole process and can be reassigned by any
 * caller.
 */
public class Constants {
    /**
     * Public and not final, so any class can change this value at runtime, and all readers see the
     * change.
     */
    public static int FLAVOUR = 1;
    /**
     * Public and not final like FLAVOUR; -1 is the value it starts with until a caller assigns
     * another.
     */
    public static int BRIGHTNESS_DEFAULT_VALUE = -1;
    /**
     * String keys and topic labels; because they are compile-time constants, code elsewhere that
     * compares or looks up by them depends on the exact spelling and case given here.
     */
    public final static String EXTRA = "EXTRA";
    public final static String ABOUT_US = "About Us";

    public final static String MEASUREMENT_FORMULAS = "Measurement Formulas";
    public final static String BASIC_FACTS_AND_PROPERTIES = "Basic Facts and Properties";
    public final static String UNIT_CIRCLE = "Unit Circle";
    public final static String LAST_POSITION = "Last Position";
    public final static String FACTORING_AND_SOLVING_METHODS = "Factoring and Solving Methods";
    public final static String FACTORING_AND_SOLVING_FORMULAS = "Factoring and Solving Formulas";

    public final static String SOLVING_LINEAR_EQUATIONS = "Solving Linear Equations";
    public final static String SOLVING_QUADRATIC_EQUATIONS = "Solving Quadratic Equations";
    public final static String SOLVING_ABSOLUTE_VALUE_EQUATIONS = "Solving Absolute Value Equations";
    public final static String SOLVING_EQUATIONS_WITH_SQUARE_ROOTS = "Solving Equations with Square Roots";
    public final static String INTEGRALS = "Integrals";
    public final static String STANDARD_INTEGRATION_TECHNIQUES = "Standard Integration Techniques";
    public final static String TABLE_OF_LAPLACE_TRANSFORMS = "Table of Laplace Transforms";
    public final static String DERIVATIVES = "Derivatives";
    public final static String LAW_OF_SINES_COSINES_TANGENTS = "Law of Sines,Cosines,Tangents";
    public final static String INVERSE_TRIGONOMETRIC_FUNCTIONS = "Inverse Trigonometric Functions";
    public final static String INTEGRALS_FORMULAS = "Integrals Formulas";
    public final static String FUNCTIONS_AND_GRAPHS = "Functions and Graphs";
    public final static String CIRCLES = "Circles";
    public final static String POLYGONS = "Polygons";
    public final static String QUADRILATERALS = "Quadrilaterals";
    public final static String TRIANGLES = "Triangles";
    public final static String FORMULAS_AND_IDENTITIES = "Formulas and Identities";
    public final static String POINTS_AND_LINES = "Points and Lines";
    public final static String ANGLES = "Angles";
    public final static String FACTS_AND_PROPERTIES = "Facts and Properties";
    public final static String DEFINITIONS = "Definitions";
    public final static String SEARCH = "Search";
    public final static String LIMITS = "Limits";

    public final static String NOTIFY = "notify";
    /**
     * Prefix for the document viewer. ShowViewDownloadDialog's view button appends the file URL to
     * it unencoded, so any query string in the file URL becomes part of the viewer's own query.
     */
    public final static String GOOGLE_DOCS_URL = "http://docs.google.com/viewer?url=";

    /**
     * The main navigation group is 0, and its items are numbered 0 to 4 from home through
     * trigonometry; the item ids overlap the group ids, so callers must know which of the two a
     * number refers to.
     */
    public final static int NAV_MAIN_GROUP = 0;
    public final static int NAV_HOME = 0;
    public final static int NAV_ALGEBRA = 1;
    public final static int NAV_CALCULUS = 2;
    public final static int NAV_GEOMETRY = 3;
    public final static int NAV_TRIGONOMETRY = 4;
    /**
     * These labels are not final, unlike the constants above, so they can be replaced at runtime;
     * a replacement affects every later reader in the process.
     */
    public static String FAVOURITE = "Favourite";
    public static String HOME = "Home";
    public static String ALGEBRA = "ALGEBRA";
    public static String CALCULUS = "CALCULUS";
    public static String GEOMETRY = "GEOMETRY";
    public static String TRIGONOMETRY = "TRIGONOMETRY";
    public static String FolderName = "Maths Formulas";
    public static String NOTIFICATIONS = "Notifications";
    public static String NOTIFICATION = "Notification";
    public static String HELP = "Help";
    public final static String SEARCH_TEXT = "Search Text";
    public static String SETTINGS = "Settings";
    /**
     * Plain key names with no checks attached; two callers that use the same key read and write
     * the same slot.
     */
    public static String KEY_1 = "key_1";
    public static String KEY_2 = "key_2";
    public static String KEY_3 = "key_3";
    public static String MODULE_NAME = "module_name";
    /**
     * Shared, mutable and not initialised, so it is null until some caller assigns it.
     */
    public static String json;
    public final static String EXTRA_URL = "EXTRA_URL";


    /**
     * Groups 1 to 3 pair with item ids in blocks of ten whose tens digit matches the group number:
     * 10–15 for group 1, 20–25 for group 2 and 30–38 for group 3.
     */
    public final static int NAV_AUKDC_GROUP = 1;
    public final static int NAV_UD_NEWS = 22;
    public final static int NAV_AUKDC_SIGN_UP = 11;
    public final static int NAV_AUKDC_LOGIN = 10;
    public final static int NAV_AUKDC_FIS = 12;
    public final static int NAV_AUKDC_FEES = 13;
    public final static int NAV_AUKDC_STUDENT_MOBILE_REGISTRATION = 14;
    public final static int NAV_AUKDC_STUDENT_EMAIL_REGISTRATION = 15;
    public final static int NAV_ACOE_UD_GROUP = 2;
    public final static int NAV_ACOE_UD_STUDENT_LOGIN = 20;
    public final static int NAV_ACOE_CBCS = 24;
    public final static int NAV_SEMS_ACOE_UD = 25;
    public final static int NAV_ACOE_UNIVERSITY_DEPARTMENT = 23;
    public final static int NAV_SM_GROUP = 3;
    public final static int NAV_SM_AFFILIATED_COLLEGES_NEWS = 32;
    public final static int NAV_SM_DISTANCE_EDUCATION_NEWS = 33;
    public final static int NAV_SM_ABOUT_US = 38;
    public final static int NAV_SM_LATEST_EVENTS = 31;
    public final static int NAV_SM_RESULT_STUDENT_LOGIN = 30;
    public final static int NAV_SM_UG_PG_SYLLABUS = 36;
    public final static int NAV_SM_PART_TIME_RANK_ENQUIRY = 35;
    public final static int NAV_SM_QUESTION_BANK = 34;


    /*
    * This method is to launch Your Apps from your account Based on App Developer ID
    * */
    public static void openOtherApp(Context context, Application application, String[] sendEventNames) {
        // A null Application skips only the analytics event; the store is still opened.
        if (application != null) {
            Analytic.sendEventName(application, sendEventNames);
        }
        String developerId = "ExampleDev";//Below is app Developer ID
        try {
            // The market: scheme needs an installed store app to handle it. If none can,
            // startActivity throws ActivityNotFoundException, and the web page for the same
            // developer id is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://developer?id=" + developerId)));
        } catch (android.content.ActivityNotFoundException anfe) {
            Analytic.sendException(anfe);
            // This fallback startActivity is not inside a try block, so if no browser can handle
            // it either, the exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=" + developerId)));
        }

    }

    /**
     * Builds the closing text shared by the share helpers: the app name in single quotes, then the
     * store details page for this package, made from getPackageName so it follows the installed
     * package.
     */
    public static String getShareDetails(Context con) {
        return "I've been using " + "\'" + con.getString(R.string.app_name) + "\'. "
                + "Check it out from your Android phone:\n" + "https://play.google.com/store/apps/details?id=" + con.getPackageName();
    }

    /**
     * Sets a tab heading with a count. For example, id 0 and size 3 give "Part (3)", and id 1 and
     * size 3 give "Favourite (3)"; any id other than 0 gets the "Favourite" label. The id is
     * passed on unchanged, so the interface can tell which tab to update.
     */
    public static void setTabTitle(TabStripInterface fragent, int id, int size) {
        String text = (id == 0) ? "Part" : "Favourite";
        fragent.onResponseStatus(id, text + " (" + size + ")");
    }

    /**
     * Returns an empty string instead of throwing when the resource id does not exist; the stack
     * trace is only printed.
     */
    public static String getString(Context con, int id) {
        String value = "";
        try {
            value = con.getResources().getString(id);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /*
     * This method is to Return Playstore Url of app
     * */
    public static String getPlaystoreUrl(Context context) {
        // Same address form as the one built inside getShareDetails, taken from the running
        // package name.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /*
    * This Method is  used to hide option menu both Action and Overflow Menu
    * */
    public static void hidemenu(Menu menu, int id) {
        // Menu.findItem returns null when the id is not in this menu, and then setVisible throws
        // NullPointerException, so callers must only pass ids the inflated menu contains.
        MenuItem item = menu.findItem(id);
        item.setVisible(false);
    }

    /*
     * This Method is  used to show option menu both Action and Overflow Menu and return MenuItem
     * */
    public static MenuItem showMenu(Menu menu, int id) {
        // Same rule as hidemenu: the id must be present in the menu. The item is returned so the
        // caller can keep adjusting it after making it visible.
        MenuItem item = menu.findItem(id);
        item.setVisible(true);
        return item;
    }


    /**
     * Applies one fixed WebView configuration in place: page fit on load, JavaScript, DOM storage,
     * app cache, database and file access, plus pinch zoom.
     */
    public static void getWebviewSettings(WebView webView) {
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // setDisplayZoomControls exists only from API 11, hence the version check. With built-in
        // zoom on and the on-screen buttons hidden, users zoom by pinching only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUserAgentString("Android");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 4.4.2; Nexus 4 Build/KOT49H) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/35.0.1916.122 Mobile Safari/537.36");
        // A wide viewport together with overview mode makes pages laid out for desktop widths load
        // zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Opens a URL in one of three ways. In mode 0, a URL ending in ".pdf" or ".doc" shows the
     * view/download dialog. Otherwise, on API 16 and above it opens in a Custom Tab, and below
     * that it goes to a plain ACTION_VIEW browser intent. url must not be null.
     */
    public static void gotoBrowser(Context mContext, Application application, int mode, String Title, String url) {
        // The extension test is case-sensitive, so "a.PDF" skips the dialog and goes straight to
        // the browser. The dialog's buttons call back with mode 1, which always lands in one of
        // the two branches below.
        if ((url.endsWith(".pdf") || url.endsWith(".doc")) && mode == 0) {
            ShowViewDownloadDialog(mContext, application, Title, url);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                // The tab shows the page title and a default share item, and its toolbar uses the
                // app's primary colour. Any exception while building or launching it is only
                // reported to analytics, so nothing visible happens on failure.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.addDefaultShareMenuItem();
                builder.setShowTitle(true);
                builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                builder.setInstantAppsEnabled(true);
                CustomTabsIntent cus = builder.build();
                cus.launchUrl(mContext, Uri.parse(url));
            } catch (Exception e) {
                Analytic.sendException(e);
            }
        } else {
            // This path has no try block, so ActivityNotFoundException from startActivity reaches
            // the caller.
            Uri uriUrl = Uri.parse(url);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            mContext.startActivity(launchBrowser);
        }
    }

    /**
     * Shows the choice of viewing, downloading or sharing a .pdf/.doc link, with a banner ad
     * loaded into the layout's main container. Any exception while building the dialog is reported
     * to analytics and no dialog appears.
     */
    private static void ShowViewDownloadDialog(final Context context, final Application application, final String Title,
                                               final String url) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.view_download);
            dialog.setCancelable(true);

            LinearLayout ll_main = dialog.findViewById(R.id.ll_main);
            Admob.requestNewAd(context, ll_main, 1);

            TextView btn_share = dialog.findViewById(R.id.btn_share);
            Button btn_download = dialog.findViewById(R.id.btn_download);
            Button btn_view = dialog.findViewById(R.id.btn_view);

            btn_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Download passes the raw file URL back to gotoBrowser with mode 1, so the URL opens
            // directly in a tab or browser rather than reopening this dialog.
            btn_download.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    if (application != null) {
                        Analytic.sendEventName(application, Analytic.DOWNLOAD_DIALOG_DOWNLOAD);
                    }
                    gotoBrowser(context, application, 1, Title, url);

                }
            });
            // View wraps the file URL in the document-viewer prefix and opens that with mode 1.
            // The extension check repeats the one in gotoBrowser, so only .pdf or .doc links are
            // forwarded; the dialog is dismissed either way.
            btn_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (url.endsWith(".pdf") || url.endsWith(".doc")) {
                        if (application != null) {
                            Analytic.sendEventName(application, Analytic.DOWNLOAD_DIALOG_VIEW);
                        }
                        gotoBrowser(context, application, 1, Title, GOOGLE_DOCS_URL + url);
                    }
                    dialog.dismiss();
                }
            });

            // Share sends the title as the subject and the file URL as the message body, with the
            // dialog's own analytics event names.
            btn_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ShareMessage(context, application, Title, url, Analytic.DOWNLOAD_DIALOG_SHARE);
                    dialog.dismiss();
                }
            });
            // The window attributes are copied, widened to the full screen width with content
            // height, and applied after show(), when the dialog's window has been set up.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /*
     * This Method return OS Name From SDK Version
     */
    private static String getOsName(int version) {

        // Lookup table in API-level order: the entry at index n names API level n + 1. getOsName
        // reads only indexes 0 to 24 through the switch below.
        String version_List[] = {"BASE", "BASE_1_1", "CUPCAKE", "DONUT", "ECLAIR", "ECLAIR_0_1", "ECLAIR_MR1",
                "FROYO", "GINGERBREAD", "GINGERBREAD_MR1", "HONEYCOMB", "HONEYCOMB_MR1", "HONEYCOMB_MR2",
                "ICE_CREAM_SANDWICH", "ICE_CREAM_SANDWICH_MR1", "JELLY_BEAN", "JELLY_BEAN_MR1", "JELLY_BEAN_MR2",
                "KITKAT", "KITKAT_WATCH", "LOLLIPOP", "LOLLIPOP_MR1", "MARSHMALLOW", "NOUGAT", "NOUGAT_MR1", "OREO"};

        // Each case maps API level n to index n - 1. For example, 21 gives index 20, "LOLLIPOP",
        // and 23 gives index 22, "MARSHMALLOW".
        String os_name = "";
        switch (version) {
            case 1:
                os_name = version_List[0];
                break;
            case 2:
                os_name = version_List[1];
                break;
            case 3:
                os_name = version_List[2];
                break;
            case 4:
                os_name = version_List[3];
                break;
            case 5:
                os_name = version_List[4];
                break;
            case 6:
                os_name = version_List[5];
                break;
            case 7:
                os_name = version_List[6];
                break;
            case 8:
                os_name = version_List[7];
                break;
            case 9:
                os_name = version_List[8];
                break;
            case 10:
                os_name = version_List[9];
                break;
            case 11:
                os_name = version_List[10];
                break;
            case 12:
                os_name = version_List[11];
                break;
            case 13:
                os_name = version_List[12];
                break;
            case 14:
                os_name = version_List[13];
                break;
            case 15:
                os_name = version_List[14];
                break;
            case 16:
                os_name = version_List[15];
                break;
            case 17:
                os_name = version_List[16];
                break;
            case 18:
                os_name = version_List[17];
                break;
            case 19:
                os_name = version_List[18];
                break;
            case 20:
                os_name = version_List[19];
                break;
            case 21:
                os_name = version_List[20];
                break;
            case 22:
                os_name = version_List[21];
                break;
            case 23:
                os_name = version_List[22];
                break;
            case 24:
                os_name = version_List[23];
                break;
            case 25:
                os_name = version_List[24];
                break;
            // Levels outside 1 to 25 leave os_name empty. sendFeedback and sendReportError test
            // for that and then print the release number without a name.
            default:
                break;
        }

        return os_name;
    }

    /*
     * Returns the part after the first "_" of a chapter code, or "" when it is "0" or missing
     */

    public static String getChapteID(String chapter_code) {
        // Splits on "_" and keeps the second piece. "ch_5_x" gives "5", "ch_0" gives "" because a
        // "0" piece is treated as no topic, and "abc" has no second piece, so the index throws,
        // the exception is caught and "" is returned. A null code throws NullPointerException,
        // which is caught the same way.
        String chapterID = "";
        try {
            chapterID = chapter_code.split("_")[1];
            if (chapterID.equalsIgnoreCase("0")) {
                //Topic is null
                chapterID = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chapterID;
    }

    /**
     * Reads the system auto-rotate setting. The 0 default covers a missing setting, which then
     * counts as rotation off.
     */
    public static boolean isAutoRotation(Context context) {
        return (Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
    }

    /**
     * checkCallingOrSelfPermission also counts this app's own grant, so the result is true
     * whenever the app itself holds the permission, not only when an IPC caller does.
     */
    public static boolean checkConfigPermission(Context context) {
        int status = context.checkCallingOrSelfPermission("android.permission.CHANGE_CONFIGURATION");
        return status == PackageManager.PERMISSION_GRANTED;
    }

    /*
     * This method is to launch Your Apps from your account
     * Based on App Package Name
     * */
    public static void openAppInPlayStore(Context context, Application application, String[] sendEventNames, String appPackageName) {
        // Same pattern as openOtherApp, except that the page is the details page for the given
        // package name.
        if (application != null) {
            Analytic.sendEventName(application, sendEventNames);
        }
        // A missing store app makes startActivity throw ActivityNotFoundException. The exception
        // is reported and the web details page for the same package is opened, and that fallback
        // is not guarded.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            Analytic.sendException(anfe);
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Shares the title as the subject and "title, message, store details" as the body through a
     * chooser. If no app accepts text/plain, a toast is shown instead.
     */
    public static void ShareHelpMessage(Context context, Application application, String Title, String message) {
        try {

            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, Title);
            i.putExtra(Intent.EXTRA_TEXT, Title + "\n" + message + "\n\n"
                    + Constants.getShareDetails(context));
            context.startActivity(Intent.createChooser(i, "Share via"));
        } catch (android.content.ActivityNotFoundException ex) {
            setToast(context, "No Application can perform this operation!!");
        }
    }

    /**
     * Sends the CGPA-share analytics event and then shares the message followed by the store
     * details, with the app name as the subject.
     */
    public static void ShareGPA(Context con, Application application, String message) {
        try {
            Analytic.sendEventName(application, Analytic.OPTION_MENU_CGPA_SHARE);
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, con.getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, message + "\n\n" + getShareDetails(con));
            con.startActivity(Intent.createChooser(i, "Share via"));
        } catch (android.content.ActivityNotFoundException ex) {
            setToast(con, "No Application can perform this operation!!");
        }
    }

    /**
     * The toast text shown by the share, feedback and error-report helpers when no activity can
     * handle their intent.
     */
    private final static String NO_APPLICATION_FOUND = "No Application can perform this operation!!";

    /**
     * @param context
     * @param subject
     * @param ShareMessage
     * @param Eventnames   Method to Share Short String Messages
     */
    public static void ShareMessage(Context context, Application application, String subject, String ShareMessage,
                                    String[] Eventnames) {
        // Body layout is subject, a newline, the message, a blank line, then getShareDetails. The
        // download dialog passes the file URL as the message.
        try {
            if (application != null) {
                Analytic.sendEventName(application, Eventnames);
            }
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, subject);
            i.putExtra(Intent.EXTRA_TEXT, subject + "\n" + ShareMessage + "\n\n"
                    + Constants.getShareDetails(context));
            context.startActivity(Intent.createChooser(i, "Share via"));
        } catch (android.content.ActivityNotFoundException ex) {
            setToast(context, NO_APPLICATION_FOUND);
        }
    }

    /**
     * @param context
     * @param application
     * @param subject
     * @param ShareMessage Method to Share URL
     */
    public static void sendShareUrl(Context context, Application application, String subject, String ShareMessage) {
        // Builds the subject and body from whichever parts are non-null. For example, subject
        // "Limits" gives "Limits--" followed by the app name, and a null subject gives just the
        // app name. A null message leaves only the store details as the body.
        try {
            Analytic.sendEventName(application, Analytic.OPTION_MENU_SHARE_URL);
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String title, message;
            if (subject != null) {
                title = subject + "--" + context.getString(R.string.app_name);
            } else {
                title = context.getString(R.string.app_name);
            }
            if (ShareMessage != null) {
                message = ShareMessage + "\n" + Constants.getShareDetails(context);
            } else {
                message = Constants.getShareDetails(context);
            }
            i.putExtra(Intent.EXTRA_SUBJECT, title);
            i.putExtra(Intent.EXTRA_TEXT, message);
            context.startActivity(Intent.createChooser(i, "Share via"));
        } catch (android.content.ActivityNotFoundException ex) {
            setToast(context, NO_APPLICATION_FOUND);
        }
    }

    /**
     * @param context
     * @param application Method to send Share Option
     */
    public static void sendShare(Context context, Application application) {
        // Shares only the app name as the subject and the store details as the body. The app name
        // comes through getString, so a missing resource gives an empty subject rather than an
        // exception.
        try {
            if (application != null) {
                Analytic.sendEventName(application, Analytic.OPTION_MENU_SHARE);
            }
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getString(context, R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, getShareDetails(context));
            context.startActivity(Intent.createChooser(i, "Share via"));
        } catch (android.content.ActivityNotFoundException e) {
            setToast(context, NO_APPLICATION_FOUND);
        }
    }

    /**
     * @param context
     * @param application Method to send Rate For App
     */
    public static void sendRate(Context context, Application application, String[] Event) {
        // Opens this app's own store page, reporting the given event names first when an
        // Application is supplied.
        if (application != null) {
            Analytic.sendEventName(application, Event);
        }
        try {
            // If no activity handles the market: link, the exception is reported and the web
            // details page is opened, and that second startActivity is not guarded.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            Analytic.sendException(anfe);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * @param context
     * @param application Method to send Feedback To Developer
     */
    public static void sendFeedback(Context context, Application application, String[] EventName) {
        // Composes a feedback mail whose body starts with a device summary: OS release and name,
        // SDK level, code name, manufacturer, model, brand and app version lines. The user's text
        // goes after a prompt.
        try {
            if (application != null) {
                Analytic.sendEventName(application, EventName);
            }
            String os_name = getOsName(Build.VERSION.SDK_INT);
            String os = "";
            // An empty name from getOsName means the level was not in the table, so only the
            // release is printed. Otherwise, with release "6.0" on level 23, the line reads "OS :
            // 6.0 ( MARSHMALLOW ) ".
            if (os_name.length() <= 0) {
                os += "\nOS : " + Build.VERSION.RELEASE;
            } else {
                os += "\nOS : " + Build.VERSION.RELEASE + " ( " + os_name
                        + " ) ";
            }
            String sdk = "\nSDK : " + Build.VERSION.SDK_INT;
            String code = "\nCode Name : " + Build.VERSION.CODENAME;
            String manuf = " \n Manufacturer : "
                    + Build.MANUFACTURER.toUpperCase();
            String phone_model = "\nPhone Model : " + Build.MODEL;
            String phone_borad = "\nPhone Board : " + Build.BOARD;
            String phone_brand = "\nPhone Brand : "
                    + Build.BRAND.toUpperCase();
            String app_versionCode = "\n App Version Code : 7";
            String app_versionName = "\n App Version Name : 1.6";
            String info = "\n ---INFORMATION---"
                    + os + sdk + code + manuf + phone_model + phone_brand
                    + app_versionCode + app_versionName;
            String enter_your_feedback = "\n\n\n Please Enter your feedback \n\n";
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("plain/text");
            i.putExtra(
                    Intent.EXTRA_EMAIL,
                    new String[]{"feedback@mail.example"});
            i.putExtra(
                    Intent.EXTRA_SUBJECT,
                    "Feedback on "
                            + context.getResources().getString(
                            R.string.app_name));
            // The recipient goes in EXTRA_EMAIL as an array, and the subject is "Feedback on"
            // followed by the app name. The chooser title also carries the app name.
            i.putExtra(Intent.EXTRA_TEXT, info + enter_your_feedback);
            context.startActivity(Intent.createChooser(i, "Feedback "
                    + context.getResources().getString(R.string.app_name)));
        } catch (android.content.ActivityNotFoundException ex) {
            setToast(context, NO_APPLICATION_FOUND);
            Analytic.sendException(ex);
        }
    }

    /**
     * @param context
     * @param msg     This method is used to show Toast Messager
     */
    public static void setToast(Context context, String msg) {
        // Short-duration toast; it must be called on a thread with a Looper, usually the main
        // thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param context This method is used to Share Screen Shot
     */
    public static Bitmap shareScreenShot(Context context, Application application) {
        // Requests an interstitial ad and then captures the current window. The context must be an
        // Activity, or the cast throws ClassCastException.
        Admob.requestNewInterstitial(context);
        Activity activity = (Activity) context;
        Analytic.sendEventName(application, Analytic.OPTION_MENU_SHARE_SCREEN);
        View rootView = activity.getWindow().getDecorView();
        // The decor view's drawing cache holds the whole window, status bar included, as a bitmap.
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bitmap = rootView.getDrawingCache();
        Rect offsetViewBounds = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(offsetViewBounds);
        // The top of the visible display frame is the status bar height. With a top of 75 on a
        // 1080 x 1920 display, the crop starts at y = 75 and is 1080 x 1845, which drops the
        // status bar.
        int statusBarHeight = offsetViewBounds.top;
        Bitmap new_bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight,
                activity.getWindowManager().getDefaultDisplay().getWidth(),
                activity.getWindowManager().getDefaultDisplay().getHeight()
                        - statusBarHeight);
        // The cache is destroyed only after the cropped bitmap has been made from it.
        rootView.destroyDrawingCache();
        // A bitmap was produced, so it is saved to storage, and saveBitmap then offers it for
        // sharing.
        if (new_bitmap != null) {
            saveBitmap(context, new_bitmap);
        }
        return new_bitmap;
    }

    /**
     * @param context This method is used to save bitmap
     * @param newBmp
     * @return
     */
    private static File saveBitmap(Context context, Bitmap newBmp) {
        // Files go under the external storage root, in a folder named after the app, inside a
        // Screenshots subfolder. mkdirs creates both levels when they are missing.
        File file = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        File file_folder = new File(file, "/Screenshots");
        String photoFile = context.getString(R.string.app_name) + "_";
        Calendar current = Calendar.getInstance();
        // The name is the app name, "_", then the time as year_month_day_hour_minute_second and
        // ".png". Two captures in the same second get the same name, and the output stream
        // overwrites the first file.
        String fullDate = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(current.getTime());
        if (!file_folder.exists()) {
            file_folder.mkdirs();
        }
        File file_name = new File(file_folder, photoFile + fullDate + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file_name);
            // The stream is closed in finally even if compress or flush throws. That exception
            // then reaches the outer catch, and the toast and share below are skipped.
            try {
                newBmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            // Runs only after a successful write: it shows the saved path, then shares the image
            // as a file Uri with the app name and store details.
            setToast(context, "Screenshot Saved Successfully to " + file_name.getAbsolutePath());
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("image/*");
            i.putExtra(Intent.EXTRA_STREAM, Uri.parse(String.valueOf(Uri
                    .fromFile(file_name))));
            i.putExtra(Intent.EXTRA_SUBJECT, getString(context, R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, getShareDetails(context));
            context.startActivity(Intent.createChooser(i, "Share via"));
        } catch (Exception e) {
            Analytic.sendException(e);
        }
        // The File is returned whether or not the write succeeded, so its existence cannot be
        // taken as proof the file was saved.
        return file_name;
    }

    /**
     * @param context This method is used to Open About us Dialog
     */
    public static void showAoutUs(final Context context, final Application application, String[] Event) {
        // Shows the About dialog. The about_us string is rendered as HTML, using the flags
        // overload on API 24 and above and the single-argument form below that.
        try {
            Analytic.sendEventName(application, Event);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.about_us_dialog);
            dialog.setCancelable(true);
            dialog.setTitle(getString(context, R.string.about_us));
            TextView tv_detail = dialog.findViewById(R.id.tv_detail);
            tv_detail.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(context.getResources().getString(R.string.about_us), 0) :
                    Html.fromHtml(context.getResources().getString(R.string.about_us)));
            Button btn_share = dialog.findViewById(R.id.btn_share_app);
            Button btn_other = dialog.findViewById(R.id.btn_other_app);
            Button btn_rate = dialog.findViewById(R.id.btn_rate_us);
            // Each button delegates to the matching helper in this class with its own analytics
            // event names. The dialog stays open while that activity runs.
            Button btn_feed = dialog.findViewById(R.id.btn_feedback);
            //Feedback
            btn_feed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendFeedback(context, application, Analytic.ABOUT_US_FEEDBACK);
                }
            });
            //Share
            btn_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    sendShare(context, application);
                }
            });
            //Other App
            btn_other.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openOtherApp(context, application, Analytic.ABOUT_US_OTHER_APP);
                }
            });
            //Rate App
            btn_rate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    sendRate(context, application, Analytic.ABOUT_US_RATE);
                }
            });
            // Same sizing step as the other dialogs: full width, content height, applied once the
            // dialog has been shown.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * Shares a push notification: its main title is the subject, and the body is the message, the
     * URL, a blank line and the store details.
     */
    public static void sendShareDetail(Context context, Application application, PushNotificationModel pushNotificationModel) {
        try {
            if (application != null) {
                Analytic.sendEventName(application, Analytic.OPTION_MENU_SHARE);
            }
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, pushNotificationModel.main_title);
            // A null message or URL field is concatenated as the text "null" rather than causing
            // an error.
            i.putExtra(Intent.EXTRA_TEXT, pushNotificationModel.message + "\n" + pushNotificationModel.url + "\n\n" + Constants.getShareDetails(context));
            context.startActivity(Intent.createChooser(i, "Share via"));
        } catch (android.content.ActivityNotFoundException ex) {
            setToast(context, "No Application can perform this operation!!");
        }
    }

    /**
     * @param context       This method is used to Open the Language Description Dialog
     * @param LangaugeNames
     * @param LangDetail
     */
    public static void showLangDescription(final Context context, String LangaugeNames, String LangDetail) {
        // Shows a dialog with the given title and detail text. Cancel dismisses it. Any exception
        // while building it is reported to analytics.
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.lang_description_dialog);
            dialog.setCancelable(true);
            TextView tv_title = dialog.findViewById(R.id.tv_title);
            tv_title.setText(LangaugeNames);
            TextView tv_detail = dialog.findViewById(R.id.tv_detail);
            tv_detail.setText(LangDetail);
            Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
            Button btn_share = dialog.findViewById(R.id.btn_share);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * Shows the update prompt with a text that names the app twice. Later closes the dialog, and
     * Update opens the store page.
     */
    public static void showUpdateRemainder(final Context context) {
        try {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_remainder);
            dialog.setCancelable(true);

            TextView tv_detail = dialog.findViewById(R.id.tv_detail);
            tv_detail.setText("\t\t\t\t\t\tAn Updated version of "
                    + context.getString(R.string.app_name) + " Application Available now on Google Play. Users are strongly recommended to update the App, "
                    + "to get latest features, improvements and bugfixes of " + context.getString(R.string.app_name)
                    + " App .. Do you want to update?");
            Button btn_update = dialog.findViewById(R.id.btn_update);
            Button btn_later = dialog.findViewById(R.id.btn_later);

            btn_later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_update.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The Application is null here, so sendRate skips its analytics event and only
                    // opens the store page.
                    Constants.sendRate(context, null, Analytic.UPDATE_REMAINDER_RATE);
                }
            });
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * @param context This method is used to send Report Error to Developer Through Mail
     */
    public static void sendReportError(Context context, Application application) {
        // Builds the same device summary, recipient and subject as sendFeedback, but sends a
        // different analytics event, and it does not report the exception to analytics when no
        // mail app is found.
        try {
            if (application != null) {
                Analytic.sendEventName(application, Analytic.OPTION_MENU_CPGA_REPORT_ERROR);
            }
            String os_name = getOsName(Build.VERSION.SDK_INT);
            String os = "";
            if (os_name.length() <= 0) {
                os += "\nOS : " + Build.VERSION.RELEASE;
            } else {
                os += "\nOS : " + Build.VERSION.RELEASE + " ( " + os_name + " ) ";
            }
            String sdk = "\nSDK : " + Build.VERSION.SDK_INT;
            String code = "\nCode Name : " + Build.VERSION.CODENAME;
            String manuf = " \n Manufacturer : " + Build.MANUFACTURER.toUpperCase();
            String phone_model = "\nPhone Model : " + Build.MODEL;
            String phone_borad = "\nPhone Board : " + Build.BOARD;
            String phone_brand = "\nPhone Brand : " + Build.BRAND.toUpperCase();
            String app_versionCode = "\n App Version Code : 7";
            String app_versionName = "\n App Version Name : 1.6";
            // The summary puts OS, SDK, code name, manufacturer, model, brand and app version
            // lines, in that order, ahead of the feedback prompt.
            String info = "\n ---INFORMATION---" + os + sdk + code + manuf + phone_model + phone_brand + app_versionCode + app_versionName;
            String enter_your_feedback = "\n\n\n Please Enter your feedback \n\n";
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("plain/text");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "Feedback on " + context.getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, info + enter_your_feedback);
            context.startActivity(Intent.createChooser(i, "Feedback " + context.getString(R.string.app_name)));
        } catch (android.content.ActivityNotFoundException e) {
            setToast(context, "No Application can perform this operation!!");
        }
    }

}
