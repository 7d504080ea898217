// Stand-in for the Facebook Audience Network's AdSettings: test devices registered are written to
// the log (the placeholder ads are the same for every device).
package com.facebook.ads;

import android.util.Log;

public final class AdSettings {
    private AdSettings() {
    }

    public static void addTestDevice(String deviceHash) {
        Log.d("AdSettings", "test device " + deviceHash);
    }
}
