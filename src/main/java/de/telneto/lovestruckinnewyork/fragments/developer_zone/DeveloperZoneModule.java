/*
 * Keeps the developer zone view and builds its settings presenter, an adapter that joins that view
 * to the given SettingsStore.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import de.telneto.lovestruckinnewyork.repository.SettingsStore;

public class DeveloperZoneModule {

  DeveloperZoneView view;

  public DeveloperZoneModule(DeveloperZoneView view) {
    this.view = view;
  }

  DeveloperZoneSettings createSettings(SettingsStore settings){
    return new DeveloperZoneSettingsAdapter(view, settings);
  }

}
