/*
 * Drives the story screen: loadInitialStories shows progress, waits for the startup check, then
 * fetches all elements and hands them to the view, logging errors to Crashlytics and showing an
 * error in the view. loadElement fetches one element, and handleElement decides whether it starts
 * a timed pause recorded in StoryProgress, is skipped by calling loadElement again, or logs a
 * choice, before passing it to the view. The other methods pass settings, pause state, chapter
 * completion and the player name through to the stores.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.repository.EventLogger;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;
import de.telneto.lovestruckinnewyork.fragments.BasePresenter;
import de.telneto.lovestruckinnewyork.helpers.NumberParser;
import de.telneto.lovestruckinnewyork.helpers.TimeUtils;
import de.telneto.lovestruckinnewyork.model.StoryPosition;
import de.telneto.lovestruckinnewyork.model.storyelement.ElementContent;
import de.telneto.lovestruckinnewyork.model.storyelement.ResponseMap;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StoryPresenter extends BasePresenter<StoryFragmentCallbacks> implements StoryPresenterContract {

    private StoryFragmentCallbacks view;
    private StartupChecker startupChecker;
    private StoryElementRepo elementRepository;
    private UserPrefs userPrefs;
    private EventLogger eventLogger;
    private StoryProgress storyProgress;
    private SettingsStore settingsStore;
    

    public StoryPresenter(StoryFragmentCallbacks view, StartupChecker startupChecker, StoryElementRepo elementRepository, UserPrefs userPrefs, EventLogger eventLogger, StoryProgress storyProgress, SettingsStore settingsStore) {
        super(view);
        this.view = view;
        this.startupChecker = startupChecker;
        this.elementRepository = elementRepository;
        this.userPrefs = userPrefs;
        this.eventLogger = eventLogger;
        this.storyProgress = storyProgress;
        this.settingsStore = settingsStore;

    }

    @Override
    public void loadInitialStories() {
        this.view.showProgress();
        // The consent value is ignored: any successful result from checkReady goes on to fetch the
        // list, while an error ends loading with showError.
        startupChecker.checkReady().subscribe(this::onConsentResult, this::onInitError);
    }

    private void onConsentResult(Boolean consent) {
        fetchInitialStories();
    }

    /**
     * Both error handlers check view for null first, so an error arriving with no view is only
     * logged.
     */
    final void onInitError(Throwable throwable) {
        Crashlytics.log(Log.ERROR, "StoryPresenter - Initiate Story Data", throwable.toString());

        if (this.view != null) {
            this.view.hideProgress();
            this.view.showError();
        }
    }

    private void fetchInitialStories() {
        // Each emitted list is shown, an error hides progress and shows the error, and completion
        // only writes a debug log.
        elementRepository.getAllElements().subscribe(this::showInitialStories, this::onInitialListError, StoryPresenter::logInitialListCompleted);
    }

    private void showInitialStories(List<StoryElement> elements) {
        if (this.view != null) {
            this.view.showInitialStories(elements);
            this.view.hideWrittenBy();
            this.view.hideProgress();
        }
    }

    private void onInitialListError(Throwable throwable) {
        Crashlytics.log(Log.ERROR, "StoryPresenter - get initial list", throwable.toString());

        if (this.view != null) {
            this.view.hideProgress();
            this.view.showError();
        }
    }

    static void logInitialListCompleted() {
        Crashlytics.log(Log.DEBUG, "StoryPresenter - get initial list", "Completed");
    }

    public void loadElement(StoryElement element) {
        // A failed request is only logged; the view is not told, so nothing new appears.
        elementRepository.getElement(element).subscribe(this::handleElement, StoryPresenter::onRequestError);
    }

    void handleElement(StoryElement element) {
        // Elements with content may carry a pause marker; elements without content but with a
        // response map are choices; any other element goes straight to the view.
        ElementContent content = element.getContent();

        if (content != null) {
            // Pause handling is skipped only when AppConfig.developerMode and isSkipSpecialWords()
            // are both true.
            if (!AppConfig.developerMode || !isSkipSpecialWords()) {
                String text = content.getText();

                // Text carrying the minute marker makes the story wait before the next element
                if (text.contains(AppConfig.minuteSuffix)) {
                    // The pause length in minutes comes from the digits in the element text.
                    int minutes = NumberParser.parseDigits(text);
                    // A zero-minute pause is never started; the element is skipped and the one
                    // after it requested instead.
                    if(minutes == 0) {
                        loadElement(element);
                        return;
                    }
                    // While an earlier pause is still running, no new pause starts and this
                    // element is shown right away below.
                    if (!isBusyTimerActive(getBusyUntil())) {
                        // The match against the last element relies on StoryPosition's equals, so
                        // two positions built from the same element must compare equal.
                        StoryPosition newStory = new StoryPosition(element);
                        // If this element already started the last pause, it is skipped, the one
                        // after it requested, and the timer is not reset.
                        if (storyProgress.getLastElement() != null && storyProgress.getLastElement().equals(newStory)) {
                            loadElement(element);
                            return;
                        } else {
                            storyProgress.setLastElement(newStory);
                        }
                        // With getStaticBusyTime() at 30, the pause ends 30 seconds from now.
                        // Otherwise 5 parsed minutes put the end 5 minutes from now.
                        if (AppConfig.developerMode && isStaticBusyTimeEnabled()) {
                            storyProgress.setBusyUntil(TimeUtils.addSeconds(TimeUtils.currentTimeMillis(), getStaticBusyTime()));
                        } else {
                            storyProgress.setBusyUntil(TimeUtils.addMinutes(TimeUtils.currentTimeMillis(), minutes));
                        }
                        // The logged length is always the parsed minutes in seconds, e.g. 5
                        // minutes logs 300, even when the static busy time set a 30 second end.
                        eventLogger.logPause(element.getChapter(), element.getGroup(), element.getElementIndex(), TimeUtils.minutesToSeconds(minutes));

                    }
                }
            }
        } else {
            ResponseMap responseMap = element.getResponseMap();
            if (responseMap != null) {
                // Logs the first two answers of the choice
                Iterator<Map.Entry<String, String>> responseIterator = responseMap.getMap().entrySet().iterator();
                Map.Entry<String, String> answer1 = responseIterator.next();
                Map.Entry<String, String> answer2 = responseIterator.next();
                eventLogger.logChoice(element.getChapter(), element.getGroup(), element.getElementIndex(), answer1.getValue(), answer2.getValue());
            }
        }
        // Every path that reaches here shows the element; the early returns above request the one
        // after it instead.
        view.handleElement(element);
    }

    static void onRequestError(Throwable throwable) {
        Crashlytics.log(Log.ERROR, "StoryPresenter - Request New Story Element", throwable.toString());
    }

    @Override
    public void saveResponse(StoryElement element, String response) {
        elementRepository.saveResponse(element, response);
    }

    @Override
    public boolean hasResponse(StoryElement element) {
        // Answers whether the repository reports the element as followed by a choice, not whether
        // a response was already saved.
        return elementRepository.isFollowedByChoice(element);
    }

    @Override
    public void setBusyUntil(long busyUntil) {
        // Setting a past time makes isBusyTimerActive false and so ends any pending pause.
        storyProgress.setBusyUntil(busyUntil);
    }

    @Override
    public long getBusyUntil() {
        return storyProgress.getBusyUntil();
    }

    @Override
    public boolean isBusyTimerActive(long busyUntil) {
        // A time one minute ahead of now counts as active; one from a minute ago does not.
        return TimeUtils.isInFuture(busyUntil);
    }

    @Override
    public void setChapterCompleted(int chapter, boolean completed) {
        // Chapter completion flags are kept by the event logger, which both sets and reads them.
        eventLogger.setChapterFinished(chapter, completed);
    }

    @Override
    public boolean isChapterCompleted(int chapter) {
        return eventLogger.isChapterFinished(chapter);
    }

    @Override
    public int getStaticBusyTime() {
        return settingsStore.getStaticBusyTime();
    }

    @Override
    public boolean isSkipSpecialWords() {
        return settingsStore.isSkipSpecialWords();
    }

    @Override
    public boolean isAutorun() {
        return settingsStore.isAutorun();
    }

    @Override
    public int getMessageDelay() {
        // Delay values come straight from the settings store; no unit conversion happens here.
        return settingsStore.getDelayMessage();
    }

    @Override
    public int getResponseDelay() {
        return settingsStore.getDelayResponse();
    }

    @Override
    public boolean isStaticBusyTimeEnabled() {
        return settingsStore.isStaticBusyTimeEnabled();
    }

    @Override
    public String getPlayerName() {
        // The player name is the user name stored in UserPrefs.
        return userPrefs.getUserName();
    }
}
