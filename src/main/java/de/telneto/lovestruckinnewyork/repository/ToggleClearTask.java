package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setAutorun. It writes the value through storeAutorun off the calling thread.
 */
final class ToggleClearTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean autorun;

    private ToggleClearTask(SettingsStoreImpl owner, boolean autorun) {
        this.owner = owner;
        this.autorun = autorun;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean autorun) {
        return new ToggleClearTask(owner, autorun);
    }

    @Override
    public void run() {
        owner.storeAutorun(autorun);
    }
}
