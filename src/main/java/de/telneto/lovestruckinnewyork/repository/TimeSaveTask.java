/*
 * Carries one time value to ThreadedTimeStore.persistTime on a new thread, after setTime has
 * already put it in the static cache.
 */
package de.telneto.lovestruckinnewyork.repository;

final class TimeSaveTask implements Runnable {
    private final ThreadedTimeStore owner;
    private final long time;

    private TimeSaveTask(ThreadedTimeStore owner, long time) {
        this.owner = owner;
        this.time = time;
    }

    public static Runnable create(ThreadedTimeStore owner, long time) {
        return new TimeSaveTask(owner, time);
    }

    @Override
    public void run() {
        owner.persistTime(time);
    }
}
