/*
 * Collects the module and the activity component, then builds a DaggerDeveloperZoneComponent from
 * them. Each setter rejects null at once and returns the builder for chaining. build() refuses a
 * builder that lacks either value, so the setters may be called in any order.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import de.telneto.lovestruckinnewyork.activity.ActivityComponent;

public final class DeveloperZoneComponentBuilder {
  DeveloperZoneModule developerZoneModule;
  ActivityComponent mainComponent;

  DeveloperZoneComponentBuilder() {}

  /**
   * The component reads both fields while it is being built, so a missing value is reported here
   * by name instead of failing inside the component.
   */
  public DeveloperZoneComponent build() {
    if (developerZoneModule == null) {
      throw new IllegalStateException("developerZoneModule must be set");
    }
    if (mainComponent == null) {
      throw new IllegalStateException("mainComponent must be set");
    }
    return new DaggerDeveloperZoneComponent(this);
  }

  public DeveloperZoneComponentBuilder setDeveloperZoneModule(DeveloperZoneModule developerZoneModule) {
    if (developerZoneModule == null) {
      throw new NullPointerException("developerZoneModule");
    }
    this.developerZoneModule = developerZoneModule;
    return this;
  }

  public DeveloperZoneComponentBuilder setMainComponent(ActivityComponent mainComponent) {
    if (mainComponent == null) {
      throw new NullPointerException("mainComponent");
    }
    this.mainComponent = mainComponent;
    return this;
  }
}
