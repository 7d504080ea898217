package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.data.prefs.SoundSetting;

/**
 * Mirrors the stored setting, inverted, in AppConfig and saves changes on a background thread.
 */
public class AudioToggleImpl implements AudioToggle {

    /* Member Variables */

    SoundSetting store;

    /* Constructors */

    public AudioToggleImpl(SoundSetting store) {
        this.store = store;
    }

    /* Accessors */

    @Override
    public void toggle() {
        // Nothing is flipped here. It reloads notificationSoundMuted from storage, inverted.
        syncMuted();
    }

    @Override
    public void setMuted(boolean muted) {
        // notificationSoundMuted is the inverse of muted and is set before the background save
        // starts.
        AppConfig.notificationSoundMuted = !muted;

        new Thread(MuteSaveTask.create(this, muted)).start();
    }

    final void persistMuted(boolean muted) {
        // Stores muted itself, not its inverse, so the inversion in syncMuted gives the same
        // result as setMuted.
        store.setSoundEnabled(muted);
    }

    private void syncMuted() {
        AppConfig.notificationSoundMuted = !store.isSoundEnabled();
    }
}
