package de.telneto.lovestruckinnewyork.repository;

/**
 * Passes the sound flag to SettingsStoreImpl.storeSoundEnabled on a background thread.
 */
final class ToggleSaveTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean soundEnabled;

    private ToggleSaveTask(SettingsStoreImpl owner, boolean soundEnabled) {
        this.owner = owner;
        this.soundEnabled = soundEnabled;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean soundEnabled) {
        return new ToggleSaveTask(owner, soundEnabled);
    }

    @Override
    public void run() {
        owner.storeSoundEnabled(soundEnabled);
    }
}
