// Stand-in for the Crashlytics crash-report kit: log lines are written to the Android log.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public class Crashlytics {
    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    /**
     * Only goes to the Android log; Crashlytics also keeps it for crash reports.
     */
    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    @Override
    public String toString() {
        return "Crashlytics(" + core + ")";
    }

    public static class Builder {
        private CrashlyticsCore core = new CrashlyticsCore.Builder().build();

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core);
        }
    }
}
