/*
 * Lists what the story view may ask of its presenter: loading the list and single elements, saving
 * responses, reading and setting the pause end time, chapter completion flags, developer settings
 * and the player name.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import de.telneto.lovestruckinnewyork.fragments.PresenterLifecycle;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

public interface StoryPresenterContract extends PresenterLifecycle {

    void loadInitialStories();

    void loadElement(StoryElement element);

    void saveResponse(StoryElement element, String response);

    boolean hasResponse(StoryElement element);

    /**
     * The pause end time in epoch milliseconds.
     */
    void setBusyUntil(long busyUntil);

    long getBusyUntil();

    /**
     * Takes the end time as an argument instead of reading it; StoryPresenter passes
     * getBusyUntil() here.
     */
    boolean isBusyTimerActive(long busyUntil);

    void setChapterCompleted(int chapter, boolean completed);

    boolean isChapterCompleted(int chapter);

    int getStaticBusyTime();

    boolean isSkipSpecialWords();

    boolean isAutorun();

    int getMessageDelay();

    int getResponseDelay();

    boolean isStaticBusyTimeEnabled();

    String getPlayerName();
}
