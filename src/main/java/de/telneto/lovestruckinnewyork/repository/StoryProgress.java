package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.StoryPosition;

/**
 * Stores progress through the story
 */
public interface StoryProgress {

    /**
     * Returns the last value passed to setPosition.
     */
    long getPosition();
    void setPosition(long time);
    StoryPosition getStory();
    void setStory(StoryPosition story);
}
