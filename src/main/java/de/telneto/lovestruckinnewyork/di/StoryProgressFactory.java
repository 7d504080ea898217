package de.telneto.lovestruckinnewyork.di;

import de.telneto.lovestruckinnewyork.data.prefs.BusyStateStore;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;

/**
 * Builds StoryProgress through StorageModule, taking its BusyStateStore from a provider.
 */
public final class StoryProgressFactory implements b.a.a_2 {

  private final StorageModule module;
  private final d.a.a_2<BusyStateStore> busyStateStoreProvider;

  public StoryProgressFactory(
      StorageModule module,
      d.a.a_2<BusyStateStore> busyStateStoreProvider) {
    assert module != null;
    this.module = module;
    assert busyStateStoreProvider != null;
    this.busyStateStoreProvider = busyStateStoreProvider;
  }

  @Override
  public Object a() {
    return provideStoryProgress();
  }

  /**
   * Asks the provider for a BusyStateStore and builds a new StoryProgress on every call.
   */
  public StoryProgress provideStoryProgress() {
    StoryProgress storyProgress = module.provideStoryProgress(busyStateStoreProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (storyProgress == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storyProgress;
  }

  public static b.a.a_2<StoryProgress> create(
      StorageModule module,
      d.a.a_2<BusyStateStore> busyStateStoreProvider) {
    return new StoryProgressFactory(module, busyStateStoreProvider);
  }
}
