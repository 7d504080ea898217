package de.telneto.lovestruckinnewyork.di;

import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettings;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;

/**
 * Builds SettingsStore through StorageModule, taking DeveloperSettings from a provider.
 */
public final class SettingsStoreFactory implements b.a.a_2 {

  private final StorageModule module;
  private final d.a.a_2<DeveloperSettings> developerSettingsProvider;

  public SettingsStoreFactory(
      StorageModule module,
      d.a.a_2<DeveloperSettings> developerSettingsProvider) {
    assert module != null;
    this.module = module;
    assert developerSettingsProvider != null;
    this.developerSettingsProvider = developerSettingsProvider;
  }

  @Override
  public Object a() {
    return provideSettingsStore();
  }

  /**
   * Reads DeveloperSettings from its provider on each call, so every result is a new
   * SettingsStore.
   */
  public SettingsStore provideSettingsStore() {
    SettingsStore settingsStore = module.provideSettingsStore(developerSettingsProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (settingsStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return settingsStore;
  }

  public static b.a.a_2<SettingsStore> create(
      StorageModule module,
      d.a.a_2<DeveloperSettings> developerSettingsProvider) {
    return new SettingsStoreFactory(module, developerSettingsProvider);
  }
}
