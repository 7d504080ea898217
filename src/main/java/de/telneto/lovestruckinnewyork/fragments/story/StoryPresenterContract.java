package de.telneto.lovestruckinnewyork.fragments.story;

import de.telneto.lovestruckinnewyork.fragments.PresenterLifecycle;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

/**
 * What the story screen asks of its presenter: loading elements, storing answers, the pause end
 * time and settings-backed flags.
 */
public interface StoryPresenterContract extends PresenterLifecycle {

    void loadInitialStories();

    void loadElement(StoryElement element);

    void saveResponse(StoryElement element, String response);

    boolean hasResponse(StoryElement element);

    /**
     * StoryPresenter treats this id as a pause end time in epoch milliseconds.
     */
    void setCurrentStoryId(long id);

    long getCurrentStoryId();

    boolean isStoryIdValid(long id);

    void setStoryFlag(int key, boolean value);

    boolean isStoryFlagSet(int key);

    int getStoryLimit();

    boolean isStoryLocked();

    boolean canShare();

    int getStoryIndex();

    int getStoryLevel();

    boolean isCompleted();

    String getSessionToken();
}
