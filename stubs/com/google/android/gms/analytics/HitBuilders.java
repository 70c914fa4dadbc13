package com.google.android.gms.analytics;

import java.util.TreeMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' HitBuilders (not served by any registry here): builds event and
 * screen-view hits as parameter maps.
 */
public class HitBuilders {

    /** Event hit: category, action and label. */
    public static class EventBuilder {
        private final Map<String, String> hit = new TreeMap<>();

        public EventBuilder() {
            hit.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("&el", label);
            return this;
        }

        public Map<String, String> build() {
            return new TreeMap<>(hit);
        }
    }

    /** Screen-view hit, sent for the tracker's current screen. */
    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new TreeMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
