/*
 * Holds the owner and one sound flag, captured when setSoundEnabled is called.
 */
package de.telneto.lovestruckinnewyork.repository;

/**
 * Carries the sound flag to AudioToggleImpl.persistSoundEnabled on a background thread.
 */
final class MuteSaveTask implements Runnable {
    private final AudioToggleImpl owner;
    private final boolean soundEnabled;

    private MuteSaveTask(AudioToggleImpl owner, boolean soundEnabled) {
        this.owner = owner;
        this.soundEnabled = soundEnabled;
    }

    public static Runnable create(AudioToggleImpl owner, boolean soundEnabled) {
        return new MuteSaveTask(owner, soundEnabled);
    }

    @Override
    public void run() {
        // AppConfig.notificationSoundMuted already holds the inverse; the un-inverted value is
        // stored here.
        owner.persistSoundEnabled(soundEnabled);
    }
}
