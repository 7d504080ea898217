package de.telneto.lovestruckinnewyork.di;

import de.telneto.lovestruckinnewyork.data.StoryDataSource;
import de.telneto.lovestruckinnewyork.data.db.StoryRepository;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;

/**
 * Builds StoryElementRepo through StorageModule from a story source and a story repository
 * provider.
 */
public final class StoryElementRepoFactory implements b.a.a_2 {

  private final StorageModule module;
  private final d.a.a_2<StoryDataSource> storyDataSourceProvider;
  private final d.a.a_2<StoryRepository> storyRepositoryProvider;

  public StoryElementRepoFactory(
      StorageModule module,
      d.a.a_2<StoryDataSource> storyDataSourceProvider,
      d.a.a_2<StoryRepository> storyRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert storyDataSourceProvider != null;
    this.storyDataSourceProvider = storyDataSourceProvider;
    assert storyRepositoryProvider != null;
    this.storyRepositoryProvider = storyRepositoryProvider;
  }

  @Override
  public Object a() {
    return provideStoryElementRepo();
  }

  /**
   * The data source is read before the repository, matching the module's parameter order. Each
   * call builds a new repo.
   */
  public StoryElementRepo provideStoryElementRepo() {
    StoryElementRepo storyElementRepo =
        module.provideStoryElementRepo(
            storyDataSourceProvider.a(),
            storyRepositoryProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (storyElementRepo == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storyElementRepo;
  }

  /**
   * Static entry point in place of the constructor; it returns the factory typed by its product.
   */
  public static b.a.a_2<StoryElementRepo> create(
      StorageModule module,
      d.a.a_2<StoryDataSource> storyDataSourceProvider,
      d.a.a_2<StoryRepository> storyRepositoryProvider) {
    return new StoryElementRepoFactory(module, storyDataSourceProvider, storyRepositoryProvider);
  }
}
