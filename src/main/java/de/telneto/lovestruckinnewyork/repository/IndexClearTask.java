package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setDelayResponse. It writes the value through storeDelayResponse off the calling
 * thread.
 */
final class IndexClearTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final int delayResponse;

    private IndexClearTask(SettingsStoreImpl owner, int delayResponse) {
        this.owner = owner;
        this.delayResponse = delayResponse;
    }

    public static Runnable create(SettingsStoreImpl owner, int delayResponse) {
        return new IndexClearTask(owner, delayResponse);
    }

    @Override
    public void run() {
        owner.storeDelayResponse(delayResponse);
    }
}
