package com.google.android.gms.a;

import java.util.TreeMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' HitBuilders (not served by any registry here): builds event and
 * screen-view hits as parameter maps.
 */
public class f {

    /** Event hit: category, action and label. */
    public static class a {
        private final Map<String, String> hit = new TreeMap<>();

        public a() {
            hit.put("&t", "event");
        }

        public a a(String category) {
            hit.put("&ec", category);
            return this;
        }

        public a b(String action) {
            hit.put("&ea", action);
            return this;
        }

        public a c(String label) {
            hit.put("&el", label);
            return this;
        }

        public Map<String, String> a() {
            return new TreeMap<>(hit);
        }
    }

    /** Screen-view hit, sent for the tracker's current screen. */
    public static class d {
        public Map<String, String> a() {
            Map<String, String> hit = new TreeMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
