package de.telneto.lovestruckinnewyork.repository;

/**
 * Started by setTutorialSeen. It writes the value through storeSubtitles off the calling thread.
 */
final class FlagTask3 implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean tutorialSeen;

    private FlagTask3(SettingsStoreImpl owner, boolean tutorialSeen) {
        this.owner = owner;
        this.tutorialSeen = tutorialSeen;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean tutorialSeen) {
        return new FlagTask3(owner, tutorialSeen);
    }

    @Override
    public void run() {
        owner.storeSubtitles(tutorialSeen);
    }
}
