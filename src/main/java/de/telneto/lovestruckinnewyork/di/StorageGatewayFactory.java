/*
 * Supplies StoryDataSource objects through AppModule.provideStorageGateway, which wraps the
 * provider's Context in a new LocalStoryDataSource on every call. get() therefore returns a fresh
 * data source each time. The null check raises NullPointerException if the module ever yields
 * null.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.StoryDataSource;
import javax.inject.Provider;

public final class StorageGatewayFactory implements Factory<StoryDataSource> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  public StorageGatewayFactory(AppModule appModule, Provider<Context> contextProvider) {
    // Enforced only when assertions are enabled at runtime.
    assert appModule != null;
    this.appModule = appModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StoryDataSource get() {
    return provideStorageGateway();
  }

  public StoryDataSource provideStorageGateway() {
    StoryDataSource dataSource = appModule.provideStorageGateway(contextProvider.get());
    if (dataSource == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dataSource;
  }

  public static Factory<StoryDataSource> create(
      AppModule appModule, Provider<Context> contextProvider) {
    return new StorageGatewayFactory(appModule, contextProvider);
  }
}
