package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import de.telneto.lovestruckinnewyork.data.db.LogRepository;
import de.telneto.lovestruckinnewyork.data.prefs.ChapterFinishedStore;
import de.telneto.lovestruckinnewyork.repository.EventLogger;

/**
 * Builds EventLogger through StorageModule from three providers.
 */
public final class EventLoggerFactory implements b.a.a_2 {

  private final StorageModule module;
  private final d.a.a_2<Context> contextProvider;
  private final d.a.a_2<ChapterFinishedStore> chapterFinishedStoreProvider;
  private final d.a.a_2<LogRepository> logRepositoryProvider;

  public EventLoggerFactory(
      StorageModule module,
      d.a.a_2<Context> contextProvider,
      d.a.a_2<ChapterFinishedStore> chapterFinishedStoreProvider,
      d.a.a_2<LogRepository> logRepositoryProvider) {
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
  public Object a() {
    return provideEventLogger();
  }

  /**
   * Providers are read in argument order: context, chapter-finished store, then log repository.
   * Each call asks every provider again and builds a new logger.
   */
  public EventLogger provideEventLogger() {
    EventLogger eventLogger =
        module.provideEventLogger(
            contextProvider.a(),
            chapterFinishedStoreProvider.a(),
            logRepositoryProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (eventLogger == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return eventLogger;
  }

  /**
   * Static entry point in place of the constructor; it returns the factory typed by its product.
   */
  public static b.a.a_2<EventLogger> create(
      StorageModule module,
      d.a.a_2<Context> contextProvider,
      d.a.a_2<ChapterFinishedStore> chapterFinishedStoreProvider,
      d.a.a_2<LogRepository> logRepositoryProvider) {
    return new EventLoggerFactory(
        module, contextProvider, chapterFinishedStoreProvider, logRepositoryProvider);
  }
}
