// Stand-in for Facebook Audience Network, written for this project; it loads nothing.
package com.facebook.ads;

import java.util.Collection;

public class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevices(Collection<String> deviceIds) {
    }
}
