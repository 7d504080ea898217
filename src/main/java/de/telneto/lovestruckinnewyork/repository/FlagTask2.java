package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setSubtitles. It writes the value through storeVibration off the calling thread.
 */
final class FlagTask2 implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean subtitles;

    private FlagTask2(SettingsStoreImpl owner, boolean subtitles) {
        this.owner = owner;
        this.subtitles = subtitles;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean subtitles) {
        return new FlagTask2(owner, subtitles);
    }

    @Override
    public void run() {
        owner.storeVibration(subtitles);
    }
}
