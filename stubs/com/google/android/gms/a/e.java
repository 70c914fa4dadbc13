package com.google.android.gms.a;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for Google Analytics' GoogleAnalytics (not served by any registry here): makes trackers
 * whose id is read from a tracker configuration XML resource (its "ga_trackingId" string).
 */
public class e {
    private final Context context;

    private e(Context context) {
        this.context = context;
    }

    public static e a(Context context) {
        return new e(context.getApplicationContext());
    }

    public i a(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception ex) {
            throw new IllegalArgumentException("unreadable tracker configuration " + configResId, ex);
        }
        return new i(trackingId);
    }
}
