/*
 * Supplies PurchaseStore objects. get() forwards to provideStoryLoader, which reads the context
 * from the provider and passes it to NetworkModule.providePurchaseStore. A null from the module is
 * rejected with a NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.PurchaseStore;
import javax.inject.Provider;

/**
 * Supplies a PurchaseStore from the module's providePurchaseStore; each get() makes a fresh module
 * call.
 */
public final class StoryLoaderFactory implements Factory<PurchaseStore> {
  private final NetworkModule storyModule;

  private final Provider<Context> contextProvider;

  public StoryLoaderFactory(NetworkModule storyModule, Provider<Context> contextProvider) {
    assert storyModule != null;
    this.storyModule = storyModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PurchaseStore get() {
    return provideStoryLoader();
  }

  public PurchaseStore provideStoryLoader() {
    // The provider is consulted on each call, so the store is built for whatever Context it
    // returns at that moment.
    PurchaseStore store = storyModule.providePurchaseStore(contextProvider.get());
    if (store == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return store;
  }

  public static Factory<PurchaseStore> create(
      NetworkModule storyModule, Provider<Context> contextProvider) {
    return new StoryLoaderFactory(storyModule, contextProvider);
  }
}
