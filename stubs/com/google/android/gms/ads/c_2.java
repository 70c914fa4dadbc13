package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AdMob's AdRequest (not served by any registry here): a request with its test
 * devices.
 */
public class c_2 {
    /** The id that marks an emulator as a test device. */
    public static final String a_4 = "EMULATOR";
    private final List<String> testDevices;

    private c_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    @Override
    public String toString() {
        return "AdRequest" + testDevices;
    }

    /** Builder of a request. */
    public static class a {
        private final List<String> testDevices = new ArrayList<>();

        public a b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public c_2 a() {
            return new c_2(new ArrayList<>(testDevices));
        }
    }
}
