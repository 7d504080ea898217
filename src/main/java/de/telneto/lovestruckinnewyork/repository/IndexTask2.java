package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setStaticBusyTime. It writes the value through storeStaticBusyTime off the calling
 * thread.
 */
final class IndexTask2 implements Runnable {
    private final SettingsStoreImpl owner;
    private final int staticBusyTime;

    private IndexTask2(SettingsStoreImpl owner, int staticBusyTime) {
        this.owner = owner;
        this.staticBusyTime = staticBusyTime;
    }

    public static Runnable create(SettingsStoreImpl owner, int staticBusyTime) {
        return new IndexTask2(owner, staticBusyTime);
    }

    @Override
    public void run() {
        owner.storeStaticBusyTime(staticBusyTime);
    }
}
