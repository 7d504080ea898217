// Stand-in for Fabric, which starts the crash-report kits: the kits it is given are written to the log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.util.Arrays;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Crashlytics... kits) {
        Log.d("Fabric", "with " + Arrays.toString(kits) + " for " + context.getPackageName());
    }
}
