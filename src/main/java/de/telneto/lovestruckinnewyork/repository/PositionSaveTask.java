/*
 * Holds the owner and one busy-until time, captured when setBusyUntil is called.
 */
package de.telneto.lovestruckinnewyork.repository;

/**
 * Carries one position to StoryProgressImpl.saveBusyUntil on a background thread.
 */
final class PositionSaveTask implements Runnable {
    private final StoryProgressImpl owner;
    private final long position;

    private PositionSaveTask(StoryProgressImpl owner, long position) {
        this.owner = owner;
        this.position = position;
    }

    public static Runnable create(StoryProgressImpl owner, long position) {
        return new PositionSaveTask(owner, position);
    }

    @Override
    public void run() {
        // cachedBusyUntil is set before this thread starts, so getBusyUntil already returns this
        // value.
        owner.saveBusyUntil(position);
    }
}
