// Stand-in for the OneSignal push SDK: starting it is written to the log (no push service here).
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public void init() {
            Log.d("OneSignal", "init " + context.getPackageName());
        }
    }
}
