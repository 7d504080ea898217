/*
 * Collects the activity component and the settings module. Each setter rejects null at once and
 * returns this, so the calls chain in any order. build refuses to create the component until both
 * values are set.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import de.telneto.lovestruckinnewyork.activity.ActivityComponent;

public final class SettingsComponentBuilder {
  ActivityComponent mainComponent;
  SettingsModule settingsModule;

  SettingsComponentBuilder() {
  }

  /**
   * Both checks run before construction, so DaggerSettingsComponent never starts without a module
   * or a component.
   */
  public SettingsComponent build() {
    if (settingsModule == null) {
      throw new IllegalStateException("settingsModule must be set");
    }
    if (mainComponent == null) {
      throw new IllegalStateException("mainComponent must be set");
    }
    return new DaggerSettingsComponent(this);
  }

  public SettingsComponentBuilder settingsModule(SettingsModule module) {
    if (module == null) {
      throw new NullPointerException("settingsModule");
    }
    this.settingsModule = module;
    return this;
  }

  public SettingsComponentBuilder mainComponent(ActivityComponent component) {
    if (component == null) {
      throw new NullPointerException("mainComponent");
    }
    this.mainComponent = component;
    return this;
  }
}
