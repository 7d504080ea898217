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
    public void loadSoundEnabled() {
        // Nothing is flipped here. It reloads notificationSoundMuted from storage, inverted.
        syncMuted();
    }

    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        // notificationSoundMuted is the inverse of soundEnabled and is set before the background
        // save starts.
        AppConfig.notificationSoundMuted = !soundEnabled;

        new Thread(MuteSaveTask.create(this, soundEnabled)).start();
    }

    final void persistSoundEnabled(boolean soundEnabled) {
        // Stores soundEnabled itself, not its inverse, so the inversion in syncMuted gives the
        // same result as setSoundEnabled.
        store.setSoundEnabled(soundEnabled);
    }

    private void syncMuted() {
        AppConfig.notificationSoundMuted = !store.isSoundEnabled();
    }
}
