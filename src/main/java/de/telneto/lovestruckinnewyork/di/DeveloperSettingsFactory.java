/*
 * Builds DeveloperSettings for Dagger by passing the Context from its provider to
 * NetworkModule.provideDeveloperSettings each time get() or provideDeveloperSettings() is called;
 * this factory keeps no copy, so each call asks the module again.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettings;
import javax.inject.Provider;

public final class DeveloperSettingsFactory implements Factory<DeveloperSettings> {
  private final NetworkModule settingsModule;

  private final Provider<Context> contextProvider;

  public DeveloperSettingsFactory(NetworkModule settingsModule, Provider<Context> contextProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails at get().
    assert settingsModule != null;
    this.settingsModule = settingsModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperSettings get() {
    return provideDeveloperSettings();
  }

  public DeveloperSettings provideDeveloperSettings() {
    DeveloperSettings settings = settingsModule.provideDeveloperSettings(contextProvider.get());
    // A null from the module becomes an exception here, so get() never returns null.
    if (settings == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return settings;
  }

  public static Factory<DeveloperSettings> create(
      NetworkModule settingsModule, Provider<Context> contextProvider) {
    return new DeveloperSettingsFactory(settingsModule, contextProvider);
  }
}
