/*
 * Supplies DeveloperZoneSettings on demand. Each get fetches a SettingsStore from its provider and
 * asks the module to build a new settings adapter from it. Nothing is cached here, so two get
 * calls give two separate adapters unless a wrapping provider caches them.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import javax.inject.Provider;

public final class DeveloperZoneSettingsFactory implements Factory<DeveloperZoneSettings> {
  private final DeveloperZoneModule module;
  private final Provider<SettingsStore> storeProvider;

  @Override
  public DeveloperZoneSettings get() {  
    return provideSettings();
  }

  public DeveloperZoneSettingsFactory(
      DeveloperZoneModule module, Provider<SettingsStore> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public DeveloperZoneSettings provideSettings() {    
    DeveloperZoneSettings result = module.createSettings(storeProvider.get());
    // A null from the module becomes an immediate NullPointerException, so callers of get never
    // receive null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DeveloperZoneSettings> create(
      DeveloperZoneModule module, Provider<SettingsStore> storeProvider) {
    return new DeveloperZoneSettingsFactory(module, storeProvider);    
  }
}
