package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AdMob's AdRequest (not served by any registry here): a request with its test
 * devices.
 */
public class AdRequest {
    /** The id that marks an emulator as a test device. */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";
    private final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    @Override
    public String toString() {
        return "AdRequest" + testDevices;
    }

    /** Builder of a request. */
    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new ArrayList<>(testDevices));
        }
    }
}
