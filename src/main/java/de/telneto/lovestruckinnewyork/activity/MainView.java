package de.telneto.lovestruckinnewyork.activity;

import de.telneto.lovestruckinnewyork.model.StoryPosition;

/**
 * The contract MainActivity uses for its presenter. ActivityModule binds it to MainPresenter.
 */
public interface MainView  {

    void reset();

    void showMessage(String userEmail);

    void setLoading(boolean isPodcastEnabled);

    void saveStory(StoryPosition position);

    void setCounter(int startPage);

    boolean isExpired(long startTime);

    boolean hasReachedLimit();

    void setPremium(boolean b);

    boolean isWithinLimit(int i);

    void recordCurrentTime();

    boolean canContinue();

    void dismissDialog();

    long getElapsedTime();

    int getProgress();
}
