package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setSkipSpecialWords. It writes the value through storeSkipSpecialWords off the
 * calling thread.
 */
final class FlagTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean skipSpecialWords;

    private FlagTask(SettingsStoreImpl owner, boolean skipSpecialWords) {
        this.owner = owner;
        this.skipSpecialWords = skipSpecialWords;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean skipSpecialWords) {
        return new FlagTask(owner, skipSpecialWords);
    }

    @Override
    public void run() {
        owner.storeSkipSpecialWords(skipSpecialWords);
    }
}
