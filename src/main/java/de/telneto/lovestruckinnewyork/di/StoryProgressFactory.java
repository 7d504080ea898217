/*
 * Builds StoryProgress objects by passing the BusyStateStore from its provider to
 * StorageModule.provideStoryProgress, which wraps it in a new StoryProgressImpl. get delegates to
 * provideStoryProgress, and a null from the module becomes NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.BusyStateStore;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import javax.inject.Provider;

public final class StoryProgressFactory implements Factory {

  private final StorageModule module;
  private final Provider<BusyStateStore> busyStateStoreProvider;

  public StoryProgressFactory(
      StorageModule module,
      Provider<BusyStateStore> busyStateStoreProvider) {
    assert module != null;
    this.module = module;
    assert busyStateStoreProvider != null;
    this.busyStateStoreProvider = busyStateStoreProvider;
  }

  @Override
  public Object get() {
    return provideStoryProgress();
  }

  public StoryProgress provideStoryProgress() {
    // The provider is asked each time, so the StoryProgress gets whatever BusyStateStore the
    // provider hands out then, for example a new BusyStatePrefs when it comes from
    // BusyStateStoreFactory.
    StoryProgress storyProgress = module.provideStoryProgress(busyStateStoreProvider.get());
    if (storyProgress == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storyProgress;
  }

  public static Factory<StoryProgress> create(
      StorageModule module,
      Provider<BusyStateStore> busyStateStoreProvider) {
    return new StoryProgressFactory(module, busyStateStoreProvider);
  }
}
