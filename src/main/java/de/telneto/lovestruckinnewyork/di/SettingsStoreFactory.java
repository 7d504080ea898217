/*
 * Builds SettingsStore objects by passing the DeveloperSettings from its provider to
 * StorageModule.provideSettingsStore, which wraps it in a new SettingsStoreImpl. get delegates to
 * provideSettingsStore, and a null from the module becomes NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettings;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory {

  private final StorageModule module;
  private final Provider<DeveloperSettings> developerSettingsProvider;

  public SettingsStoreFactory(
      StorageModule module,
      Provider<DeveloperSettings> developerSettingsProvider) {
    assert module != null;
    this.module = module;
    assert developerSettingsProvider != null;
    this.developerSettingsProvider = developerSettingsProvider;
  }

  @Override
  public Object get() {
    return provideSettingsStore();
  }

  public SettingsStore provideSettingsStore() {
    // The provider is queried on every call, so each SettingsStore is built around whatever
    // DeveloperSettings the provider returns at that moment.
    SettingsStore settingsStore = module.provideSettingsStore(developerSettingsProvider.get());
    if (settingsStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return settingsStore;
  }

  public static Factory<SettingsStore> create(
      StorageModule module,
      Provider<DeveloperSettings> developerSettingsProvider) {
    return new SettingsStoreFactory(module, developerSettingsProvider);
  }
}
