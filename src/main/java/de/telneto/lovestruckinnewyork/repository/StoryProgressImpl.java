package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.StoryPosition;
import de.telneto.lovestruckinnewyork.data.prefs.BusyStateStore;

/**
 * Keeps the last set values in memory and saves them on a background thread.
 */
public class StoryProgressImpl implements StoryProgress {

    /* Static Variables */

    // Store the value across entity instances
    private static long cachedBusyUntil = -1;
    /**
     * Static, so all instances share it. null means not loaded, and getLastElement then reads
     * storage.
     */
    private static StoryPosition cachedLastElement = null;

    /* Member Variables */

    private BusyStateStore store;

    /* Constructors */

    public StoryProgressImpl(BusyStateStore store) {
        this.store = store;
    }

    @Override
    public long getBusyUntil() {
        // Read from storage until a value has been set
        return cachedBusyUntil == -1 ? store.getBusyUntil() : cachedBusyUntil;
    }

    @Override
    public void setBusyUntil(long time) {
        // The cache is set first so getBusyUntil returns the value before the save thread runs.
        // Setting -1 makes reads fall back to storage.
        cachedBusyUntil = time;

        // Save in Thread
        new Thread(PositionSaveTask.create(this, time)).start();
    }

    /**
     * Called from PositionSaveTask on its own thread.
     */
    void saveBusyUntil(long time) {
        store.setBusyUntil(time);
    }

    @Override
    public StoryPosition getLastElement() {
        if (cachedLastElement == null) {
            // If storage also returns null, the next call reads storage again.
            cachedLastElement = store.getLastElement();
        }

        return cachedLastElement;
    }

    @Override
    public void setLastElement(StoryPosition story) {
        // Setting null clears the cache, so getLastElement reloads from storage, and null is also
        // saved.
        cachedLastElement = story;

        // Save in Thread
        new Thread(StorySaveTask.create(this, story)).start();
    }

    void saveLastElement(StoryPosition story) {
        store.setLastElement(story);
    }
}
