/*
 * Wraps one full-version flag value so that a new thread can save it through SettingsStoreImpl.
 */
package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setFullVersionEnabled. It writes the value through storeFullVersionEnabled off the
 * calling thread.
 */
final class FlagTask3 implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean fullVersionEnabled;

    /**
     * Private, so instances come only from create.
     */
    private FlagTask3(SettingsStoreImpl owner, boolean fullVersionEnabled) {
        this.owner = owner;
        this.fullVersionEnabled = fullVersionEnabled;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean fullVersionEnabled) {
        return new FlagTask3(owner, fullVersionEnabled);
    }

    @Override
    public void run() {
        // AppConfig.fullVersionEnabled is set before this thread starts, so reads do not wait for
        // this save.
        owner.storeFullVersionEnabled(fullVersionEnabled);
    }
}
