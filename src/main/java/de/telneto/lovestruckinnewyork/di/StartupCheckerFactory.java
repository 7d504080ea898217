package de.telneto.lovestruckinnewyork.di;

import de.telneto.lovestruckinnewyork.data.StoryDataSource;
import de.telneto.lovestruckinnewyork.data.StoryFetcher;
import de.telneto.lovestruckinnewyork.data.db.StoryRepository;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfile;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;

/**
 * Builds StartupChecker through StorageModule from five providers, one per constructor argument of
 * AppStartupInitializer.
 */
public final class StartupCheckerFactory implements b.a.a_2 {

  private final StorageModule module;
  private final d.a.a_2<StoryFetcher> storyFetcherProvider;
  private final d.a.a_2<StoryRepository> storyRepositoryProvider;
  private final d.a.a_2<StoryDataSource> storyDataSourceProvider;
  private final d.a.a_2<UserProfile> userProfileProvider;
  private final d.a.a_2<SettingsStore> settingsStoreProvider;

  /**
   * Parameter order here must match create() and provideStartupChecker(), since all five are
   * passed on positionally.
   */
  public StartupCheckerFactory(
      StorageModule module,
      d.a.a_2<StoryFetcher> storyFetcherProvider,
      d.a.a_2<StoryRepository> storyRepositoryProvider,
      d.a.a_2<StoryDataSource> storyDataSourceProvider,
      d.a.a_2<UserProfile> userProfileProvider,
      d.a.a_2<SettingsStore> settingsStoreProvider) {
    assert module != null;
    this.module = module;
    assert storyFetcherProvider != null;
    this.storyFetcherProvider = storyFetcherProvider;
    assert storyRepositoryProvider != null;
    this.storyRepositoryProvider = storyRepositoryProvider;
    assert storyDataSourceProvider != null;
    this.storyDataSourceProvider = storyDataSourceProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  @Override
  public Object a() {
    return provideStartupChecker();
  }

  /**
   * Providers are read in order: fetcher, repository, data source, profile, settings. Every call
   * asks each provider again, so dependencies are resolved fresh and a new checker is built.
   */
  public StartupChecker provideStartupChecker() {
    StartupChecker startupChecker =
        module.provideStartupChecker(
            storyFetcherProvider.a(),
            storyRepositoryProvider.a(),
            storyDataSourceProvider.a(),
            userProfileProvider.a(),
            settingsStoreProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (startupChecker == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return startupChecker;
  }

  public static b.a.a_2<StartupChecker> create(
      StorageModule module,
      d.a.a_2<StoryFetcher> storyFetcherProvider,
      d.a.a_2<StoryRepository> storyRepositoryProvider,
      d.a.a_2<StoryDataSource> storyDataSourceProvider,
      d.a.a_2<UserProfile> userProfileProvider,
      d.a.a_2<SettingsStore> settingsStoreProvider) {
    return new StartupCheckerFactory(
        module,
        storyFetcherProvider,
        storyRepositoryProvider,
        storyDataSourceProvider,
        userProfileProvider,
        settingsStoreProvider);
  }
}
