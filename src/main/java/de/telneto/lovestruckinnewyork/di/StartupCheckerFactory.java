/*
 * Builds StartupChecker objects by gathering five dependencies and passing them to
 * StorageModule.provideStartupChecker, which wraps them in a new AppStartupInitializer. Its
 * providers cover the story fetcher, the story repository, the story data source, the user profile
 * and the settings store. Every provideStartupChecker call resolves all five again, so the
 * providers decide whether instances are shared. A null result from the module becomes
 * NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.StoryDataSource;
import de.telneto.lovestruckinnewyork.data.StoryFetcher;
import de.telneto.lovestruckinnewyork.data.db.StoryRepository;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfile;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import javax.inject.Provider;

public final class StartupCheckerFactory implements Factory {

  private final StorageModule module;
  private final Provider<StoryFetcher> storyFetcherProvider;
  private final Provider<StoryRepository> storyRepositoryProvider;
  private final Provider<StoryDataSource> storyDataSourceProvider;
  private final Provider<UserProfile> userProfileProvider;
  private final Provider<SettingsStore> settingsStoreProvider;

  public StartupCheckerFactory(
      StorageModule module,
      Provider<StoryFetcher> storyFetcherProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<StoryDataSource> storyDataSourceProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<SettingsStore> settingsStoreProvider) {
    // With assertions disabled these checks do nothing, so a null provider is only noticed when
    // provideStartupChecker calls it.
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
  public Object get() {
    return provideStartupChecker();
  }

  public StartupChecker provideStartupChecker() {
    // Arguments follow the module's parameter order: fetcher, repository, data source, profile,
    // settings. Each provider is called once per invocation.
    StartupChecker startupChecker =
        module.provideStartupChecker(
            storyFetcherProvider.get(),
            storyRepositoryProvider.get(),
            storyDataSourceProvider.get(),
            userProfileProvider.get(),
            settingsStoreProvider.get());
    if (startupChecker == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return startupChecker;
  }

  /**
   * Static counterpart of the constructor; it takes the providers in the same order.
   */
  public static Factory<StartupChecker> create(
      StorageModule module,
      Provider<StoryFetcher> storyFetcherProvider,
      Provider<StoryRepository> storyRepositoryProvider,
      Provider<StoryDataSource> storyDataSourceProvider,
      Provider<UserProfile> userProfileProvider,
      Provider<SettingsStore> settingsStoreProvider) {
    return new StartupCheckerFactory(
        module,
        storyFetcherProvider,
        storyRepositoryProvider,
        storyDataSourceProvider,
        userProfileProvider,
        settingsStoreProvider);
  }
}
