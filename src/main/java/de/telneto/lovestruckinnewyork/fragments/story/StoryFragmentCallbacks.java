/*
 * Operations StoryFragment offers to its collaborators, including the StoryAdapter it creates with
 * itself: loading and answering elements, scroll and layout queries, the busy timer, dialogs,
 * purchases and the reading settings. StoryFragment implements most of them by forwarding to its
 * presenter.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.support.v7.widget.LinearLayoutManager;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.List;

public interface StoryFragmentCallbacks {
    void loadElement(StoryElement element);

    void saveResponse(StoryElement element, String response);

    boolean hasResponse(StoryElement element);

    LinearLayoutManager getLayoutManager();

    void showInitialStories(List<StoryElement> cyoas);

    void handleElement(StoryElement nextElement);

    /**
     * Starts a wait that ends at getBusyUntil() and then delivers the element.
     */
    void startBusy(StoryElement element);

    void smoothScrollToLatest();

    void scrollToLatest();

    boolean isComputingLayout();

    void cancelScheduledElement();

    boolean isBusyTimerActive();

    /**
     * The end time is compared by isBusyTimerActive and by DelayedElementRunnable. skipBusyTimer
     * sets it to 0.
     */
    long getBusyUntil();

    void skipBusyTimer();

    void showError();

    void requestName();

    /**
     * StoryFragment chooses the end-of-story or chapter-finished dialog from
     * AppConfig.currentChapter.
     */
    void goToNextChapter();

    void showPremiumPrompt();

    int getStaticBusyTime();

    boolean isSkipSpecialWords();

    boolean isAutorun();

    int getMessageDelay();

    int getResponseDelay();

    boolean isStaticBusyTimeEnabled();

    void hideWrittenBy();

    void setChapterCompleted(int chapter, boolean completed);

    boolean isChapterCompleted(int chapter);

    /**
     * StoryFragment passes the sku unchanged to MainActivity.openPurchase.
     */
    void openPurchase(String sku);

    String getPlayerName();

    // implemented by BaseFragment
    void showProgress();

    void hideProgress();
}
