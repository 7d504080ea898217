/*
 * Supplies ChapterFinishedStore objects. get() forwards to provideProgressStore, which passes the
 * provider's current Context to NetworkModule.provideChapterFinishedStore and throws
 * NullPointerException if the module returns null. Nothing is kept between calls, so each get()
 * asks the module again.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.ChapterFinishedStore;
import javax.inject.Provider;

public final class ProgressStoreFactory implements Factory<ChapterFinishedStore> {
  private final NetworkModule progressModule;

  private final Provider<Context> contextProvider;

  public ProgressStoreFactory(NetworkModule progressModule, Provider<Context> contextProvider) {
    // Active only with assertions enabled; otherwise a null is kept and fails on the first get().
    assert progressModule != null;
    this.progressModule = progressModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChapterFinishedStore get() {
    return provideProgressStore();
  }

  public ChapterFinishedStore provideProgressStore() {
    ChapterFinishedStore store = progressModule.provideChapterFinishedStore(contextProvider.get());
    if (store == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return store;
  }

  public static Factory<ChapterFinishedStore> create(
      NetworkModule progressModule, Provider<Context> contextProvider) {
    return new ProgressStoreFactory(progressModule, contextProvider);
  }
}
