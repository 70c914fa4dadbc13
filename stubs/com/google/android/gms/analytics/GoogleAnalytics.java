package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for Google Analytics' GoogleAnalytics (not served by any registry here): makes trackers
 * whose id is read from a tracker configuration XML resource (its "ga_trackingId" string).
 */
public class GoogleAnalytics {
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics(context.getApplicationContext());
    }

    public Tracker newTracker(int configResId) {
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
        return new Tracker(trackingId);
    }
}
