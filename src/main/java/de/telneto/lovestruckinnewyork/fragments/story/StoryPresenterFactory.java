/*
 * Builds a new presenter on every get() by pulling one object from each of six providers and
 * passing them to the module's providePresenter, which binds them to the module's view. The field
 * names differ from the types they hold, so only the position in the argument list decides which
 * store lands in which presenter slot. A null presenter throws NullPointerException rather than
 * being returned, and create only wraps the constructor without caching anything.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.repository.EventLogger;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;
import javax.inject.Provider;

public final class StoryPresenterFactory implements Factory<StoryPresenterContract> {
  private final StoryModule module;
  /**
   * Despite the field names, these providers supply, in order, the StartupChecker,
   * StoryElementRepo, UserPrefs, EventLogger, StoryProgress and SettingsStore, matching the order
   * of providePresenter's parameters.
   */
  private final Provider<StartupChecker> storyListSourceProvider;
  private final Provider<StoryElementRepo> elementRepositoryProvider;
  private final Provider<UserPrefs> sessionStoreProvider;
  private final Provider<EventLogger> storyStateStoreProvider;
  private final Provider<StoryProgress> currentStoryHolderProvider;
  private final Provider<SettingsStore> fragmentSettingsProvider;

  public StoryPresenterFactory(
      StoryModule module,
      Provider<StartupChecker> storyListSourceProvider,
      Provider<StoryElementRepo> elementRepositoryProvider,
      Provider<UserPrefs> sessionStoreProvider,
      Provider<EventLogger> storyStateStoreProvider,
      Provider<StoryProgress> currentStoryHolderProvider,
      Provider<SettingsStore> fragmentSettingsProvider) {
    // These asserts run only when JVM assertions are enabled; without them a null provider is
    // stored and first fails inside get().
    assert module != null;
    this.module = module;
    assert storyListSourceProvider != null;
    this.storyListSourceProvider = storyListSourceProvider;
    assert elementRepositoryProvider != null;
    this.elementRepositoryProvider = elementRepositoryProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert storyStateStoreProvider != null;
    this.storyStateStoreProvider = storyStateStoreProvider;
    assert currentStoryHolderProvider != null;
    this.currentStoryHolderProvider = currentStoryHolderProvider;
    assert fragmentSettingsProvider != null;
    this.fragmentSettingsProvider = fragmentSettingsProvider;
  }

  @Override
  public StoryPresenterContract get() {
    // Each provider is asked once per presenter, so whether two presenters share a store depends
    // on how those providers are scoped, not on this factory.
    StoryPresenterContract provided = module.providePresenter(
        storyListSourceProvider.get(), elementRepositoryProvider.get(), sessionStoreProvider.get(), storyStateStoreProvider.get(), currentStoryHolderProvider.get(), fragmentSettingsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StoryPresenterContract> create(
      StoryModule module,
      Provider<StartupChecker> storyListSourceProvider,
      Provider<StoryElementRepo> elementRepositoryProvider,
      Provider<UserPrefs> sessionStoreProvider,
      Provider<EventLogger> storyStateStoreProvider,
      Provider<StoryProgress> currentStoryHolderProvider,
      Provider<SettingsStore> fragmentSettingsProvider) {
    // Each call builds a separate factory; two factories built from the same module produce
    // presenters bound to the same view.
    return new StoryPresenterFactory(
        module,
        storyListSourceProvider,
        elementRepositoryProvider,
        sessionStoreProvider,
        storyStateStoreProvider,
        currentStoryHolderProvider,
        fragmentSettingsProvider);
  }
}
