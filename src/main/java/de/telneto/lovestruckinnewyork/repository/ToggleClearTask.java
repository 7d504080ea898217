package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setVibration. It writes the value through storeAutoPlay off the calling thread.
 */
final class ToggleClearTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean vibration;

    private ToggleClearTask(SettingsStoreImpl owner, boolean vibration) {
        this.owner = owner;
        this.vibration = vibration;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean vibration) {
        return new ToggleClearTask(owner, vibration);
    }

    @Override
    public void run() {
        owner.storeAutoPlay(vibration);
    }
}
