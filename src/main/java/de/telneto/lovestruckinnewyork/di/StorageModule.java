/*
 * Binds the app's repository-layer interfaces to concrete classes; each method takes already-built
 * stores and data sources and returns a new implementation object. The inputs are the preference
 * stores made by NetworkModule, the repositories from AnalyticsModule, and StoryFetcher and
 * StoryDataSource. provideStartupChecker also takes a SettingsStore, which this module builds in
 * provideSettingsStore, so the settings store must exist before the startup checker. The methods
 * keep no state, and every call constructs a fresh object.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import de.telneto.lovestruckinnewyork.data.StoryDataSource;
import de.telneto.lovestruckinnewyork.data.StoryFetcher;
import de.telneto.lovestruckinnewyork.data.db.LogRepository;
import de.telneto.lovestruckinnewyork.data.db.StoryRepository;
import de.telneto.lovestruckinnewyork.data.prefs.BusyStateStore;
import de.telneto.lovestruckinnewyork.data.prefs.ChapterFinishedStore;
import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettings;
import de.telneto.lovestruckinnewyork.data.prefs.InterstitialStore;
import de.telneto.lovestruckinnewyork.data.prefs.PurchaseStore;
import de.telneto.lovestruckinnewyork.data.prefs.SoundSetting;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfile;
import de.telneto.lovestruckinnewyork.repository.TimeStore;
import de.telneto.lovestruckinnewyork.repository.ThreadedTimeStore;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;
import de.telneto.lovestruckinnewyork.repository.UserPrefsImpl;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.AppStartupInitializer;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;
import de.telneto.lovestruckinnewyork.repository.AudioToggleImpl;
import de.telneto.lovestruckinnewyork.repository.EventLogger;
import de.telneto.lovestruckinnewyork.repository.EventLoggerImpl;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.SettingsStoreImpl;
import de.telneto.lovestruckinnewyork.repository.StoryElementManager;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.StoryProgressImpl;

public class StorageModule {

    /**
     * StoryElementManager combines the story data source with the story repository;
     * StoryElementRepoFactory supplies both.
     */
    StoryElementRepo provideStoryElementRepo(StoryDataSource storySource,
                                                    StoryRepository repository) {
        return new StoryElementManager(storySource, repository);
    }

    StartupChecker provideStartupChecker(StoryFetcher storyFetcher,
                                                StoryRepository repository,
                                                StoryDataSource storySource,
                                                UserProfile profile, SettingsStore settings) {
        return new AppStartupInitializer(storyFetcher, repository, storySource, profile, settings);
    }

    /**
     * ThreadedTimeStore is built around the InterstitialStore passed in; TimeStoreFactory calls
     * this method.
     */
    TimeStore provideTimeStore(InterstitialStore interstitialStore) {
        return new ThreadedTimeStore(interstitialStore);
    }

    /**
     * UserPrefsImpl receives profile, purchase store and developer settings in that order, the
     * same order in which UserPrefsFactory passes them.
     */
    UserPrefs provideUserPrefs(UserProfile profile,
                                                        PurchaseStore purchaseStore,
                                                        DeveloperSettings developerSettings) {
        return new UserPrefsImpl(profile, purchaseStore, developerSettings);

    }

    AudioToggle provideAudioToggle(SoundSetting soundSetting) {
        return new AudioToggleImpl(soundSetting);
    }

    /**
     * Context, the finished-chapter store and the log repository go to EventLoggerImpl in the
     * order EventLoggerFactory supplies them.
     */
    EventLogger provideEventLogger(Context appContext,
                                          ChapterFinishedStore finishedStore,
                                          LogRepository logRepository) {
        return new EventLoggerImpl(appContext, finishedStore, logRepository);
    }

    SettingsStore provideSettingsStore(DeveloperSettings developerSettings) {
        return new SettingsStoreImpl(developerSettings);
    }

    StoryProgress provideStoryProgress(BusyStateStore busyStateStore) {
        return new StoryProgressImpl(busyStateStore);
    }
}
