package de.telneto.lovestruckinnewyork.fragments.story;

import android.support.v7.widget.LinearLayoutManager;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.List;

/**
 * The story screen's operations. StoryFragment implements them and hands most queries and saves
 * straight to its presenter.
 */
public interface StoryFragmentCallbacks {
    void loadElement(StoryElement element);

    void saveResponse(StoryElement element, String response);

    boolean hasResponse(StoryElement element);

    LinearLayoutManager getLayoutManager();

    void showInitialStories(List<StoryElement> cyoas);

    void handleElement(StoryElement nextElement);

    void scheduleElement(StoryElement element);

    void smoothScrollToLatest();

    void scrollToLatest();

    boolean isComputingLayout();

    void cancelScheduledElement();

    boolean isStoryValid();

    /**
     * The id is compared by isStoryValid and by DelayedElementRunnable. resetCurrentStoryId sets
     * it to 0.
     */
    long getCurrentStoryId();

    void resetCurrentStoryId();

    void showBusyDialog();

    void showLoginDialog();

    void openMainScreen();

    void showPremiumPrompt();

    int getStoryLimit();

    boolean isStoryLocked();

    boolean canShare();

    int getStoryIndex();

    int getStoryLevel();

    boolean isCompleted();

    void hideWrittenBy();

    void setStoryFlag(int requestCode, boolean isPaused);

    boolean isStoryFlagSet(int requestCode);

    void openLink(String url);

    String getSessionToken();

    // implemented by BaseFragment
    void showProgress();

    void hideProgress();
}
