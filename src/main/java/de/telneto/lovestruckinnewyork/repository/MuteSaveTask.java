package de.telneto.lovestruckinnewyork.repository;

/**
 * Carries the muted flag to AudioToggleImpl.persistMuted on a background thread.
 */
final class MuteSaveTask implements Runnable {
    private final AudioToggleImpl owner;
    private final boolean muted;

    private MuteSaveTask(AudioToggleImpl owner, boolean muted) {
        this.owner = owner;
        this.muted = muted;
    }

    public static Runnable create(AudioToggleImpl owner, boolean muted) {
        return new MuteSaveTask(owner, muted);
    }

    @Override
    public void run() {
        owner.persistMuted(muted);
    }
}
