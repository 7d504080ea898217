/*
 * Builds EventLogger objects through StorageModule from three dependencies: a Context, a
 * ChapterFinishedStore and a LogRepository. Each provideEventLogger call fetches all three from
 * their providers. It then asks the module for a logger, which wraps them in a new
 * EventLoggerImpl. get returns the same thing typed as Object, and a null result is reported as
 * NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.db.LogRepository;
import de.telneto.lovestruckinnewyork.data.prefs.ChapterFinishedStore;
import de.telneto.lovestruckinnewyork.repository.EventLogger;
import javax.inject.Provider;

public final class EventLoggerFactory implements Factory {

  private final StorageModule module;
  private final Provider<Context> contextProvider;
  private final Provider<ChapterFinishedStore> chapterFinishedStoreProvider;
  private final Provider<LogRepository> logRepositoryProvider;

  /**
   * The asserts check for null only when assertions are enabled; otherwise a null provider fails
   * later, on first use in provideEventLogger.
   */
  public EventLoggerFactory(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<ChapterFinishedStore> chapterFinishedStoreProvider,
      Provider<LogRepository> logRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert chapterFinishedStoreProvider != null;
    this.chapterFinishedStoreProvider = chapterFinishedStoreProvider;
    assert logRepositoryProvider != null;
    this.logRepositoryProvider = logRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideEventLogger();
  }

  public EventLogger provideEventLogger() {
    // Arguments are fetched in the module's parameter order: Context, then the finished-chapter
    // store, then the log repository.
    EventLogger eventLogger =
        module.provideEventLogger(
            contextProvider.get(),
            chapterFinishedStoreProvider.get(),
            logRepositoryProvider.get());
    if (eventLogger == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return eventLogger;
  }

  /**
   * Static entry point that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static Factory<EventLogger> create(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<ChapterFinishedStore> chapterFinishedStoreProvider,
      Provider<LogRepository> logRepositoryProvider) {
    return new EventLoggerFactory(
        module, contextProvider, chapterFinishedStoreProvider, logRepositoryProvider);
  }
}
