/*
 * Gives the developer zone's Dagger graph the SettingsStore held by the activity component. It
 * asks that component again on each get() call instead of keeping the result.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.activity.ActivityComponent;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;

/**
 * @see ActivityComponent#getSettingsStore()
 */
 class AppDataStoreProvider implements Factory {

  /**
   * Supplies the SettingsStore from the activity component, freshly on each call to get().
   */
  final DaggerDeveloperZoneComponent component;
  final DeveloperZoneComponentBuilder builder;

  AppDataStoreProvider(DaggerDeveloperZoneComponent component, DeveloperZoneComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // Read once, when the provider is built, so setMainComponent must already have run on the
    // builder; build() checks this before any provider exists.
    mainComponent = builder.mainComponent;
  }

  private final ActivityComponent mainComponent;

  @Override
  public Object get() {
    return this.provideAppDataStore();
  }

  public SettingsStore provideAppDataStore() {
    SettingsStore settingsStore = mainComponent.getSettingsStore();
    // A null from the activity component throws here, so it never reaches the
    // DeveloperZoneSettings built from this provider.
    if (settingsStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return settingsStore;
  }
}
