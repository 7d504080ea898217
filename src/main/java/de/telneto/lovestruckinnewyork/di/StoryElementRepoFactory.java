/*
 * Builds StoryElementRepo objects by fetching a StoryDataSource and a StoryRepository from their
 * providers. It passes them to StorageModule.provideStoryElementRepo, which creates a new
 * StoryElementManager. get returns the same object as provideStoryElementRepo, typed as Object. A
 * null from the module is turned into NullPointerException rather than returned.
 */
package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.StoryDataSource;
import de.telneto.lovestruckinnewyork.data.db.StoryRepository;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import javax.inject.Provider;

public final class StoryElementRepoFactory implements Factory {

  private final StorageModule module;
  private final Provider<StoryDataSource> storyDataSourceProvider;
  private final Provider<StoryRepository> storyRepositoryProvider;

  public StoryElementRepoFactory(
      StorageModule module,
      Provider<StoryDataSource> storyDataSourceProvider,
      Provider<StoryRepository> storyRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert storyDataSourceProvider != null;
    this.storyDataSourceProvider = storyDataSourceProvider;
    assert storyRepositoryProvider != null;
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideStoryElementRepo();
  }

  public StoryElementRepo provideStoryElementRepo() {
    // The data source is fetched before the repository, matching the module's parameter order;
    // both providers are called again on each invocation.
    StoryElementRepo storyElementRepo =
        module.provideStoryElementRepo(
            storyDataSourceProvider.get(),
            storyRepositoryProvider.get());
    if (storyElementRepo == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storyElementRepo;
  }

  public static Factory<StoryElementRepo> create(
      StorageModule module,
      Provider<StoryDataSource> storyDataSourceProvider,
      Provider<StoryRepository> storyRepositoryProvider) {
    return new StoryElementRepoFactory(module, storyDataSourceProvider, storyRepositoryProvider);
  }
}
