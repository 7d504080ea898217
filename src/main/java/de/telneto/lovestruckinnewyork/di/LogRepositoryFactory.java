/*
 * Hands out LogRepository objects from AnalyticsModule, which builds a new ActiveLogRepository on
 * each provideLogRepository call. The module takes no dependencies, so this factory holds only the
 * module. A null result becomes NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.db.LogRepository;

public final class LogRepositoryFactory implements Factory {

  private final AnalyticsModule module;

  public LogRepositoryFactory(AnalyticsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLogRepository();
  }

  public LogRepository provideLogRepository() {
    LogRepository logRepository = module.provideLogRepository();
    if (logRepository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return logRepository;
  }

  public static Factory<LogRepository> create(AnalyticsModule module) {
    return new LogRepositoryFactory(module);
  }
}
