package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setDelayMessage. It writes the value through storeDelayMessage off the calling thread.
 */
final class IndexSaveTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final int delayMessage;

    private IndexSaveTask(SettingsStoreImpl owner, int delayMessage) {
        this.owner = owner;
        this.delayMessage = delayMessage;
    }

    public static Runnable create(SettingsStoreImpl owner, int delayMessage) {
        return new IndexSaveTask(owner, delayMessage);
    }

    @Override
    public void run() {
        owner.storeDelayMessage(delayMessage);
    }
}
