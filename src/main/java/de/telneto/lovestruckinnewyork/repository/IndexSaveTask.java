package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setVolume. It writes the value through storeVolume off the calling thread.
 */
final class IndexSaveTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final int volume;

    private IndexSaveTask(SettingsStoreImpl owner, int volume) {
        this.owner = owner;
        this.volume = volume;
    }

    public static Runnable create(SettingsStoreImpl owner, int volume) {
        return new IndexSaveTask(owner, volume);
    }

    @Override
    public void run() {
        owner.storeVolume(volume);
    }
}
