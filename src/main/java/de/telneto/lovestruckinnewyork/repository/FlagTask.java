package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setAutoPlay. It writes the value through storeTutorialSeen off the calling thread.
 */
final class FlagTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean autoPlay;

    private FlagTask(SettingsStoreImpl owner, boolean autoPlay) {
        this.owner = owner;
        this.autoPlay = autoPlay;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean autoPlay) {
        return new FlagTask(owner, autoPlay);
    }

    @Override
    public void run() {
        owner.storeTutorialSeen(autoPlay);
    }
}
