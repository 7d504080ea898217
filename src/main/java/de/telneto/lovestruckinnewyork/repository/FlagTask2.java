/*
 * Wraps one static-busy-time switch value so that a new thread can save it through
 * SettingsStoreImpl.
 */
package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setStaticBusyTimeEnabled. It writes the value through storeStaticBusyTimeEnabled off
 * the calling thread.
 */
final class FlagTask2 implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean staticBusyTimeEnabled;

    /**
     * Private, so instances come only from create.
     */
    private FlagTask2(SettingsStoreImpl owner, boolean staticBusyTimeEnabled) {
        this.owner = owner;
        this.staticBusyTimeEnabled = staticBusyTimeEnabled;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean staticBusyTimeEnabled) {
        return new FlagTask2(owner, staticBusyTimeEnabled);
    }

    @Override
    public void run() {
        // cachedStaticBusyTimeEnabled is set before this thread starts, so reads return the new
        // value without waiting for this save.
        owner.storeStaticBusyTimeEnabled(staticBusyTimeEnabled);
    }
}
