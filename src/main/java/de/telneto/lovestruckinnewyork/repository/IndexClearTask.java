package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setBrightness. It writes the value through storeBrightness off the calling thread.
 */
final class IndexClearTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final int brightness;

    private IndexClearTask(SettingsStoreImpl owner, int brightness) {
        this.owner = owner;
        this.brightness = brightness;
    }

    public static Runnable create(SettingsStoreImpl owner, int brightness) {
        return new IndexClearTask(owner, brightness);
    }

    @Override
    public void run() {
        owner.storeBrightness(brightness);
    }
}
