/*
 * Builds SoundSetting objects for dependency injection from a NetworkModule and a Context
 * provider. get() forwards to provideAnalyticsTracker, which resolves the context first and passes
 * it to provideSoundSetting. A null result becomes a NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.SoundSetting;
import javax.inject.Provider;

/**
 * Supplies a SoundSetting from the module's provideSoundSetting; each get() calls the module again
 * with the current context.
 */
public final class AnalyticsTrackerFactory implements Factory<SoundSetting> {
  private final NetworkModule analyticsModule;

  private final Provider<Context> contextProvider;

  public AnalyticsTrackerFactory(
      NetworkModule analyticsModule, Provider<Context> contextProvider) {
    // The asserts check for null only when JVM assertions are on. Otherwise a null argument is
    // stored and fails later with a NullPointerException inside provideAnalyticsTracker.
    assert analyticsModule != null;
    this.analyticsModule = analyticsModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundSetting get() {
    return provideAnalyticsTracker();
  }

  public SoundSetting provideAnalyticsTracker() {
    SoundSetting setting = analyticsModule.provideSoundSetting(contextProvider.get());
    // Turns a null from the module into an immediate error, so callers of get() never see null.
    if (setting == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return setting;
  }

  public static Factory<SoundSetting> create(
      NetworkModule analyticsModule, Provider<Context> contextProvider) {
    return new AnalyticsTrackerFactory(analyticsModule, contextProvider);
  }
}
