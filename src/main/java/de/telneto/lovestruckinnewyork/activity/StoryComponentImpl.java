/*
 * Builds an activity-level object graph by hand with Dagger's Provider and MembersInjector types.
 * initialize turns the builder's modules into providers, passing earlier providers into later
 * factories, so the assignments follow dependency order. inject hands MainActivity its three
 * injected fields through a members injector, and the getters expose further providers to whoever
 * holds the component. Everything is set up once, in the constructor.
 */
package de.telneto.lovestruckinnewyork.activity;

import android.content.Context;

import de.telneto.lovestruckinnewyork.di.AnalyticsTrackerFactory;
import de.telneto.lovestruckinnewyork.di.AudioToggleFactory;
import de.telneto.lovestruckinnewyork.di.BusyStateStoreFactory;
import de.telneto.lovestruckinnewyork.di.DeveloperSettingsFactory;
import de.telneto.lovestruckinnewyork.di.EventLoggerFactory;
import de.telneto.lovestruckinnewyork.di.HttpClientFactory;
import de.telneto.lovestruckinnewyork.di.LocaleHelperFactory;
import de.telneto.lovestruckinnewyork.di.LogRepositoryFactory;
import de.telneto.lovestruckinnewyork.di.NetworkGatewayFactory;
import de.telneto.lovestruckinnewyork.di.ProgressStoreFactory;
import de.telneto.lovestruckinnewyork.di.SessionStoreFactory;
import de.telneto.lovestruckinnewyork.di.SettingsStoreFactory;
import de.telneto.lovestruckinnewyork.di.StartupCheckerFactory;
import de.telneto.lovestruckinnewyork.di.StorageGatewayFactory;
import de.telneto.lovestruckinnewyork.di.StoryElementRepoFactory;
import de.telneto.lovestruckinnewyork.di.StoryLoaderFactory;
import de.telneto.lovestruckinnewyork.di.StoryProgressFactory;
import de.telneto.lovestruckinnewyork.di.StoryRepositoryFactory;
import de.telneto.lovestruckinnewyork.di.TimeStoreFactory;
import de.telneto.lovestruckinnewyork.di.UserPrefsFactory;
import de.telneto.lovestruckinnewyork.billing.AlarmScheduler;
import de.telneto.lovestruckinnewyork.billing.PurchaseManager;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;
import de.telneto.lovestruckinnewyork.repository.EventLogger;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.TimeStore;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;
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

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class StoryComponentImpl implements ActivityComponent {
  /**
   * Root of the graph: most factories below take it, so it is assigned first.
   */
  private Provider<Context> contextProvider;

  private Provider<UserProfile> userProfileProvider;

  private Provider<PurchaseStore> purchaseStoreProvider;

  private Provider<DeveloperSettings> developerSettingsProvider;

  private Provider<UserPrefs> userPrefsProvider;

  private Provider<InterstitialStore> interstitialStoreProvider;

  private Provider<TimeStore> timeStoreProvider;

  private Provider<StoryDataSource> storyDataSourceProvider;

  private Provider<StoryRepository> storyRepositoryProvider;

  private Provider<StoryElementRepo> storyElementRepoProvider;

  private Provider<OkHttpClient> clientProvider;

  private Provider<StoryFetcher> storyFetcherProvider;

  private Provider<SettingsStore> settingsStoreProvider;

  private Provider<StartupChecker> startupCheckerProvider;

  private Provider<SoundSetting> soundSettingProvider;

  private Provider<AudioToggle> audioToggleProvider;

  private Provider<BusyStateStore> busyStateStoreProvider;

  private Provider<StoryProgress> storyProgressProvider;

  /**
   * Source of MainActivity's presenter, built from seven providers.
   */
  private Provider<MainView> mainViewProvider;

  private Provider<PurchaseManager> purchaseManagerProvider;

  private Provider<AlarmScheduler> alarmSchedulerProvider;

  /**
   * Built from the main view, purchase and alarm providers; inject delegates to it.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<ChapterFinishedStore> chapterFinishedStoreProvider;

  private Provider<LogRepository> logRepositoryProvider;

  private Provider<EventLogger> eventLoggerProvider;

  /**
   * Package-private; callers start from builder(). Java assertions are off unless enabled, so a
   * null builder usually fails with NullPointerException in initialize at its first module read
   * instead.
   */
  StoryComponentImpl(ActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder; MainActivity sets the app component and main module on
   * it before build.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {

    // Comes from the main module, the same one that supplies the presenter, purchase and alarm
    // providers.
    this.contextProvider = ResourceProvider.create(builder.mainModule);

    // The network module supplies this and six other providers from the context alone.
    this.userProfileProvider =
        SessionStoreFactory.create(builder.networkModule, contextProvider);

    this.purchaseStoreProvider =
        StoryLoaderFactory.create(builder.networkModule, contextProvider);

    this.developerSettingsProvider =
        DeveloperSettingsFactory.create(builder.networkModule, contextProvider);

    // Takes the three providers assigned just above. Each create call receives a field's current
    // value, so moving an assignment below its first use would pass null.
    this.userPrefsProvider =
        UserPrefsFactory.create(
            builder.storageModule,
            userProfileProvider,
            purchaseStoreProvider,
            developerSettingsProvider);

    this.interstitialStoreProvider =
        LocaleHelperFactory.create(builder.networkModule, contextProvider);

    // Chained on the interstitial store provider, which therefore comes first.
    this.timeStoreProvider =
        TimeStoreFactory.create(builder.storageModule, interstitialStoreProvider);

    // This and the repository provider come from the context alone, through the utils and
    // analytics modules.
    this.storyDataSourceProvider =
        StorageGatewayFactory.create(builder.utilsModule, contextProvider);

    this.storyRepositoryProvider =
        StoryRepositoryFactory.create(builder.analyticsModule, contextProvider);

    // Joins the data source and repository providers built just before.
    this.storyElementRepoProvider =
        StoryElementRepoFactory.create(
            builder.storageModule, storyDataSourceProvider, storyRepositoryProvider);

    this.clientProvider = HttpClientFactory.create(builder.utilsModule);

    // Pairs the context with the client provider from the line above.
    this.storyFetcherProvider =
        NetworkGatewayFactory.create(builder.utilsModule, contextProvider, clientProvider);

    // Settings depend only on the developer settings provider.
    this.settingsStoreProvider =
        SettingsStoreFactory.create(builder.storageModule, developerSettingsProvider);

    // Takes five earlier providers: fetcher, repository, data source, user profile and settings
    // store.
    this.startupCheckerProvider =
        StartupCheckerFactory.create(
            builder.storageModule,
            storyFetcherProvider,
            storyRepositoryProvider,
            storyDataSourceProvider,
            userProfileProvider,
            settingsStoreProvider);

    this.soundSettingProvider =
        AnalyticsTrackerFactory.create(builder.networkModule, contextProvider);

    // Wraps the sound setting provider assigned just above.
    this.audioToggleProvider =
        AudioToggleFactory.create(builder.storageModule, soundSettingProvider);

    this.busyStateStoreProvider =
        BusyStateStoreFactory.create(builder.networkModule, contextProvider);

    // Wraps the busy state store provider assigned just above.
    this.storyProgressProvider =
        StoryProgressFactory.create(builder.storageModule, busyStateStoreProvider);

    // Needs seven earlier providers; all must be set before this line or the factory receives
    // null.
    this.mainViewProvider =
        ActivityModule_ProvideMainViewFactory.create(
            builder.mainModule,
            userPrefsProvider,
            timeStoreProvider,
            storyElementRepoProvider,
            startupCheckerProvider,
            audioToggleProvider,
            storyProgressProvider,
            settingsStoreProvider);

    // This and the alarm provider come from the main module alone, with no other providers.
    this.purchaseManagerProvider =
        ActivityModule_ProvideStoryDaoFactory.create(builder.mainModule);

    this.alarmSchedulerProvider =
        ActivityModule_ProvideMediaDaoFactory.create(builder.mainModule);

    // Fills MainActivity's injected fields. It must come after the three providers it takes, which
    // back presenter, billing and alarmScheduler.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            mainViewProvider,
            purchaseManagerProvider,
            alarmSchedulerProvider);

    // These three are not used by the injector. They are reached only through getEventLogger.
    this.chapterFinishedStoreProvider =
        ProgressStoreFactory.create(builder.networkModule, contextProvider);

    // Needs only the analytics module.
    this.logRepositoryProvider = LogRepositoryFactory.create(builder.analyticsModule);

    // Joins the context with the two providers assigned just above.
    this.eventLoggerProvider =
        EventLoggerFactory.create(
            builder.storageModule,
            contextProvider,
            chapterFinishedStoreProvider,
            logRepositoryProvider);
  }

  /**
   * Fills the activity's injected fields; MainActivity calls it in onCreate before reading
   * presenter.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public Context getContext() {
    // Each getter returns its provider's get() result; this class stores no instances of its own.
    return contextProvider.get();
  }

  @Override
  public StoryElementRepo getStoryElementRepo() {
    return storyElementRepoProvider.get();
  }

  @Override
  public StartupChecker getStartupChecker() {
    return startupCheckerProvider.get();
  }

  @Override
  public UserPrefs getUserPrefs() {
    return userPrefsProvider.get();
  }

  @Override
  public AudioToggle getAudioToggle() {
    return audioToggleProvider.get();
  }

  @Override
  public EventLogger getEventLogger() {
    return eventLoggerProvider.get();
  }

  @Override
  public SettingsStore getSettingsStore() {
    return settingsStoreProvider.get();
  }

  @Override
  public StoryProgress getStoryProgress() {
    return storyProgressProvider.get();
  }

}
