package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import de.telneto.lovestruckinnewyork.fragments.BasePresenter;
import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;

/**
 * Forwards every call straight to SettingsStore, with no caching, range check or null check, so
 * values persist exactly as the store keeps them.
 */
public class DeveloperZoneSettingsAdapter extends BasePresenter<DeveloperZoneView> implements DeveloperZoneSettings {

  private DeveloperZoneView view;
  private SettingsStore settings;

  public DeveloperZoneSettingsAdapter(DeveloperZoneView view, SettingsStore settings) {
    super(view);
    this.view = view;
    this.settings = settings;
  }

  @Override
  public void setWhite(boolean value) {
    // Read back through isWhite.
    settings.setDeveloperModeEnabled(value);
  }

  @Override
  public void setCount(int value) {
    settings.setDelayMessage(value);
  }

  @Override
  public void setIndex(int value) {
    // Read back through getIndex.
    settings.setDelayResponse(value);
  }

  @Override
  public void setActive(boolean value) {
    // Boolean overload; read back through isActive.
    settings.setAutorun(value);
  }

  @Override
  public boolean isWhite() {
    return settings.isDeveloperModeEnabled();
  }

  @Override
  public ServerEndpoint getSelection() {
    return settings.getEndpointSource();
  }

  @Override
  public boolean isEnabled() {
    return settings.isStaticBusyTimeEnabled();
  }

  @Override
  public int getIndex() {
    return settings.getDelayResponse();
  }

  @Override
  public int getLevel() {
    return settings.getStaticBusyTime();
  }

  @Override
  public void setSelection(ServerEndpoint selection) {
    // A null selection is passed to the store as is.
    settings.setEndpointSource(selection);
  }

  @Override
  public void setDone(boolean value) {
    // Read back through isChecked.
    settings.setFullVersionEnabled(value);
  }

  @Override
  public boolean isVisible() {
    return settings.isSkipSpecialWords();
  }

  @Override
  public void setChecked(boolean value) {
    settings.setStaticBusyTimeEnabled(value);
  }

  @Override
  public boolean isChecked() {
    return settings.isFullVersionEnabled();
  }

  @Override
  public int getCount() {
    return settings.getDelayMessage();
  }

  @Override
  public void setEnabled(boolean value) {
    // Read back through isVisible.
    settings.setSkipSpecialWords(value);
  }

  @Override
  public void setActive(int value) {
    // Int overload writes text size, read back through getLevel, not isActive.
    settings.setStaticBusyTime(value);
  }

  @Override
  public boolean isActive() {
    return settings.isAutorun();
  }

}
