/*
 * Lists what MainPresenter implements and what MainActivity_MembersInjector stores in
 * MainActivity.presenter: settings restore, player and purchase state, chapter navigation,
 * busy-timer checks and interstitial timing.
 */
package de.telneto.lovestruckinnewyork.activity;

import de.telneto.lovestruckinnewyork.model.StoryPosition;

public interface MainView  {

    void restoreSettings();

    void setPlayerName(String name);

    void setFullVersionPurchased(boolean purchased);

    void jumpToPosition(StoryPosition position);

    void setCurrentChapter(int chapter);

    /**
     * MainPresenter only tests the given time against now. getBusyUntil() is what supplies the
     * stored value.
     */
    boolean isBusyTimerActive(long busyUntil);

    boolean isInterstitialDue();

    void setFullVersionEnabled(boolean enabled);

    boolean hasChapter(int chapter);

    void recordInterstitialShown();

    boolean hasNextChapter();

    void loadChapterData();

    long getBusyUntil();

    int getStaticBusyTime();
}
