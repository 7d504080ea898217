package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import de.telneto.lovestruckinnewyork.data.db.StoryRepository;

public final class StoryRepositoryFactory implements b.a.a_2 {

  private final AnalyticsModule module;
  private final d.a.a_2<Context> contextProvider;

  public StoryRepositoryFactory(
      AnalyticsModule module,
      d.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return provideStoryRepository();
  }

  /**
   * The context is read from its provider on each call, then a new repository is built from it.
   */
  public StoryRepository provideStoryRepository() {
    StoryRepository storyRepository = module.provideStoryRepository(contextProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (storyRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storyRepository;
  }

  public static b.a.a_2<StoryRepository> create(
      AnalyticsModule module,
      d.a.a_2<Context> contextProvider) {
    return new StoryRepositoryFactory(module, contextProvider);
  }
}
