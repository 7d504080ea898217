package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setTextSize. It writes the value through storeTextSize off the calling thread.
 */
final class IndexTask2 implements Runnable {
    private final SettingsStoreImpl owner;
    private final int textSize;

    private IndexTask2(SettingsStoreImpl owner, int textSize) {
        this.owner = owner;
        this.textSize = textSize;
    }

    public static Runnable create(SettingsStoreImpl owner, int textSize) {
        return new IndexTask2(owner, textSize);
    }

    @Override
    public void run() {
        owner.storeTextSize(textSize);
    }
}
