package de.telneto.lovestruckinnewyork.activity;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.helpers.LanguageUtils;
import de.telneto.lovestruckinnewyork.helpers.TimeUtils;
import de.telneto.lovestruckinnewyork.model.StoryPosition;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.TimeStore;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;

/**
 * Holds no state of its own beyond these references. Each method forwards to one collaborator,
 * except jumpToPosition(), which also writes the static AppConfig.currentChapter.
 */
public class MainPresenter implements MainView {

    private MainActivity activity;
    private UserPrefs storyStore;
    private TimeStore storyLimiter;
    private StoryElementRepo shareHelper;
    private StartupChecker navigator;
    private AudioToggle dialogHelper;
    private StoryProgress clock;
    private SettingsStore settingsStore;

    public MainPresenter(MainActivity activity, UserPrefs storyStore, TimeStore storyLimiter, StoryElementRepo shareHelper, StartupChecker navigator, AudioToggle dialogHelper, StoryProgress clock, SettingsStore settingsStore) {
        this.activity = activity;
        this.storyStore = storyStore;
        this.storyLimiter = storyLimiter;
        this.shareHelper = shareHelper;
        this.navigator = navigator;
        this.dialogHelper = dialogHelper;
        this.clock = clock;
        this.settingsStore = settingsStore;
    }

    /**
     * Runs the three forwarding steps in this fixed order: settings, then storyStore, then
     * dialogHelper.
     */
    @Override
    public void restoreSettings() {
        loadDeveloperMode();
        restoreAppState();
        syncNotificationSound();
    }

    private void loadDeveloperMode() {
        settingsStore.isDeveloperModeEnabled();
    }

    @Override
    public void setPlayerName(String name) {

        storyStore.setUserName(name);
    }

    @Override
    public boolean isInterstitialDue() {
        // Uses >=, so the limit counts as reached exactly at the boundary. For example, if
        // hoursSince returns 24 and interstitialIntervalHours is 24, this returns true.
        return TimeUtils.hoursSince(storyLimiter.getTime()) >= AppConfig.interstitialIntervalHours;
    }

    @Override
    public void recordInterstitialShown() {
        // Stores the current time, which becomes the reference point that isInterstitialDue()
        // measures from.
        storyLimiter.setTime(TimeUtils.currentTimeMillis());
    }

    public void restoreAppState() {
        storyStore.loadAppState();
    }

    @Override
    public void setFullVersionPurchased(boolean purchased) {
        storyStore.setFullVersionPurchased(purchased);
    }

    @Override
    public boolean hasNextChapter() {
        // Asks about the chapter after AppConfig.currentChapter. For example, chapter 3 checks 4.
        // The value is static and is changed by jumpToPosition().
        return shareHelper.hasChapter(AppConfig.currentChapter + 1);
    }

    @Override
    public void setCurrentChapter(int chapter) {
        storyStore.setCurrentChapter(chapter);
    }

    @Override
    public void loadChapterData() {
        navigator.prepareElements();
    }

    @Override
    public long getBusyUntil() {
        return clock.getBusyUntil();
    }

    @Override
    public boolean isBusyTimerActive(long busyUntil) {
        return TimeUtils.isInFuture(busyUntil);
    }

    private void syncNotificationSound() {
        dialogHelper.loadSoundEnabled();
    }

    @Override
    public boolean hasChapter(int chapter) {
        return shareHelper.hasChapter(chapter);
    }

    @Override
    public int getStaticBusyTime() {
        return settingsStore.getStaticBusyTime();
    }

    @Override
    public void jumpToPosition(StoryPosition position) {
        // Developer elements are cleared before the new element is created and saved.
        shareHelper.clearDeveloperElements();

        String language = LanguageUtils.getSupportedLanguage(activity);
        final int chapter = position.getChapter();

        StoryElement storyElement = new StoryElement(
                language,
                chapter,
                position.getGroup(),
                position.getElementIndex(), true
        );
        storyElement.save();
        // Writes the chapter to static AppConfig.currentChapter, which hasNextChapter() reads, and
        // then to storyStore through setCurrentChapter(). For example, saving chapter 5 makes
        // hasNextChapter() check 6.
        AppConfig.currentChapter = chapter;
        setCurrentChapter(chapter);
    }

    @Override
    public void setFullVersionEnabled(boolean enabled) {
        settingsStore.setFullVersionEnabled(enabled);
    }
}
