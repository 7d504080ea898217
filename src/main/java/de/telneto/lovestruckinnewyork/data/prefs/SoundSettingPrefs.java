/*
 * Stores the notification sound switch as one shared preferences boolean under a fixed key.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

import android.content.Context;

import com.prefs.store.PreferencesProvider;

public class SoundSettingPrefs implements SoundSetting {

    private final String soundKey = "key_notification_sound_activated";

    Context context;

    public SoundSettingPrefs(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSoundEnabled() {
        // Sound is on by default when the key has never been written.
        return new PreferencesProvider(context).getBoolean(soundKey, true);
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        new PreferencesProvider(context).getEditor().putBoolean(soundKey, enabled).apply();
    }
}
