package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.data.prefs.InterstitialStore;

/**
 * Keeps the last set time in memory and saves it on a background thread.
 */
public class ThreadedTimeStore implements TimeStore {

    /* Static Variables */

    // Store the value across entity instances
    private static long cachedTime = -1;

    /* Member Variables */

    private InterstitialStore store;

    /* Constructors */

    public ThreadedTimeStore(InterstitialStore store) {
        this.store = store;
    }

    @Override
    public void setTime(long time) {
        // The cache is static, so every instance sees this value before the background write
        // finishes. -1 means unset, so setting -1 makes getTime read storage again.
        cachedTime = time;

        // Save in Thread
        new Thread(TimeSaveTask.create(this, time)).start();
    }

    /**
     * Runs on the save thread. Each setTime starts its own thread, so the order of writes from two
     * quick calls is not fixed.
     */
    final void persistTime(long time) {
        store.setLastShownTime(time);
    }

    /* Accessors */

    @Override
    public long getTime() {
        // Read from storage until a value has been set
        return cachedTime == -1 ? store.getLastShownTime() : cachedTime;
    }
}
