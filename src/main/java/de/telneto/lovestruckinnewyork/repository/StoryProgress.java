package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.StoryPosition;

/**
 * Stores progress through the story
 */
public interface StoryProgress {

    /**
     * Returns the last value passed to setBusyUntil.
     */
    long getBusyUntil();
    void setBusyUntil(long time);
    StoryPosition getLastElement();
    void setLastElement(StoryPosition story);
}
