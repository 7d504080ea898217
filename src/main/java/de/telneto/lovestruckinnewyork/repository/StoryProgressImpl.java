package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.StoryPosition;
import de.telneto.lovestruckinnewyork.data.prefs.BusyStateStore;

/**
 * Keeps the last set values in memory and saves them on a background thread.
 */
public class StoryProgressImpl implements StoryProgress {

    /* Static Variables */

    // Store the value across entity instances
    private static long cachedPosition = -1;
    /**
     * Static, so all instances share it. null means not loaded, and getStory then reads storage.
     */
    private static StoryPosition cachedStory = null;

    /* Member Variables */

    private BusyStateStore store;

    /* Constructors */

    public StoryProgressImpl(BusyStateStore store) {
        this.store = store;
    }

    @Override
    public long getPosition() {
        // Read from storage until a value has been set
        return cachedPosition == -1 ? store.getBusyUntil() : cachedPosition;
    }

    @Override
    public void setPosition(long time) {
        // The cache is set first so getPosition returns the value before the save thread runs.
        // Setting -1 makes reads fall back to storage.
        cachedPosition = time;

        // Save in Thread
        new Thread(PositionSaveTask.create(this, time)).start();
    }

    /**
     * Called from PositionSaveTask on its own thread.
     */
    void savePosition(long time) {
        store.setBusyUntil(time);
    }

    @Override
    public StoryPosition getStory() {
        if (cachedStory == null) {
            // If storage also returns null, the next call reads storage again.
            cachedStory = store.getLastElement();
        }

        return cachedStory;
    }

    @Override
    public void setStory(StoryPosition story) {
        // Setting null clears the cache, so getStory reloads from storage, and null is also saved.
        cachedStory = story;

        // Save in Thread
        new Thread(StorySaveTask.create(this, story)).start();
    }

    void saveStory(StoryPosition story) {
        store.setLastElement(story);
    }
}
