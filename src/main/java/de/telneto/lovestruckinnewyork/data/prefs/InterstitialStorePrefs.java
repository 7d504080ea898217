/*
 * Stores the last interstitial display time in shared preferences under one key shared by all
 * languages. Reads return 0 when nothing was saved.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

import android.content.Context;

import com.prefs.store.PreferencesProvider;

public class InterstitialStorePrefs implements InterstitialStore {

    Context context;

    public InterstitialStorePrefs(Context context) {
        this.context = context;
    }

    @Override
    public long getLastShownTime() {
        return new PreferencesProvider(context).getLong("key_last_time_interstitial_shown", 0);
    }

    @Override
    public void setLastShownTime(long time) {
        new PreferencesProvider(context).getEditor().putLong("key_last_time_interstitial_shown", time).apply();
    }
}
