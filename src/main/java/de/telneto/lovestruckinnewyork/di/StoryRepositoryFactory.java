/*
 * Builds StoryRepository objects from AnalyticsModule, fetching the Context from its provider on
 * each call. It passes that Context to provideStoryRepository, which returns a new
 * ActiveStoryRepository. get returns the same value, and a null from the module becomes
 * NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.db.StoryRepository;
import javax.inject.Provider;

public final class StoryRepositoryFactory implements Factory {

  private final AnalyticsModule module;
  private final Provider<Context> contextProvider;

  public StoryRepositoryFactory(
      AnalyticsModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideStoryRepository();
  }

  public StoryRepository provideStoryRepository() {
    StoryRepository storyRepository = module.provideStoryRepository(contextProvider.get());
    if (storyRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storyRepository;
  }

  /**
   * The returned factory can serve as the StoryRepository provider that StoryElementRepoFactory
   * and StartupCheckerFactory take.
   */
  public static Factory<StoryRepository> create(
      AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new StoryRepositoryFactory(module, contextProvider);
  }
}
