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
 * except saveStory(), which also writes the static AppConfig.currentChapter.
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
    public void reset() {
        saveSettings();
        reloadStories();
        scheduleNext();
    }

    private void saveSettings() {
        settingsStore.isDeveloperModeEnabled();
    }

    @Override
    public void showMessage(String userEmail) {

        storyStore.setUserName(userEmail);
    }

    @Override
    public boolean hasReachedLimit() {
        // Uses >=, so the limit counts as reached exactly at the boundary. For example, if
        // hoursSince returns 24 and interstitialIntervalHours is 24, this returns true.
        return TimeUtils.hoursSince(storyLimiter.getTime()) >= AppConfig.interstitialIntervalHours;
    }

    @Override
    public void recordCurrentTime() {
        // Stores the current time, which becomes the reference point that hasReachedLimit()
        // measures from.
        storyLimiter.setTime(TimeUtils.currentTimeMillis());
    }

    public void reloadStories() {
        storyStore.saveSettings();
    }

    @Override
    public void setLoading(boolean isPodcastEnabled) {
        storyStore.setMusicEnabled(isPodcastEnabled);
    }

    @Override
    public boolean canContinue() {
        // Asks about the chapter after AppConfig.currentChapter. For example, chapter 3 checks 4.
        // The value is static and is changed by saveStory().
        return shareHelper.isUnlocked(AppConfig.currentChapter + 1);
    }

    @Override
    public void setCounter(int startPage) {
        storyStore.setFontSize(startPage);
    }

    @Override
    public void dismissDialog() {
        navigator.prepareElements();
    }

    @Override
    public long getElapsedTime() {
        return clock.getPosition();
    }

    @Override
    public boolean isExpired(long startTime) {
        return TimeUtils.isInFuture(startTime);
    }

    private void scheduleNext() {
        dialogHelper.toggle();
    }

    @Override
    public boolean isWithinLimit(int i) {
        return shareHelper.isUnlocked(i);
    }

    @Override
    public int getProgress() {
        return settingsStore.getStaticBusyTime();
    }

    @Override
    public void saveStory(StoryPosition position) {
        // shareHelper is reloaded before the new element is created and saved.
        shareHelper.reload();

        String language = LanguageUtils.getSupportedLanguage(activity);
        final int chapter = position.getChapter();

        StoryElement storyElement = new StoryElement(
                language,
                chapter,
                position.getGroup(),
                position.getElementIndex(), true
        );
        storyElement.save();
        // Writes the chapter to static AppConfig.currentChapter, which canContinue() reads, and
        // then to storyStore through setCounter(). For example, saving chapter 5 makes
        // canContinue() check 6.
        AppConfig.currentChapter = chapter;
        setCounter(chapter);
    }

    @Override
    public void setPremium(boolean b) {
        settingsStore.setFullVersionEnabled(b);
    }
}
