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
    settings.setSoundEnabled(value);
  }

  @Override
  public void setCount(int value) {
    settings.setVolume(value);
  }

  @Override
  public void setIndex(int value) {
    // Read back through getIndex.
    settings.setBrightness(value);
  }

  @Override
  public void setActive(boolean value) {
    // Boolean overload; read back through isActive.
    settings.setVibration(value);
  }

  @Override
  public boolean isWhite() {
    return settings.isSoundEnabled();
  }

  @Override
  public ServerEndpoint getSelection() {
    return settings.getGrade();
  }

  @Override
  public boolean isEnabled() {
    return settings.isAutoPlay();
  }

  @Override
  public int getIndex() {
    return settings.getBrightness();
  }

  @Override
  public int getLevel() {
    return settings.getTextSize();
  }

  @Override
  public void setSelection(ServerEndpoint selection) {
    // A null selection is passed to the store as is.
    settings.setGrade(selection);
  }

  @Override
  public void setDone(boolean value) {
    // Read back through isChecked.
    settings.setTutorialSeen(value);
  }

  @Override
  public boolean isVisible() {
    return settings.isTutorialSeen();
  }

  @Override
  public void setChecked(boolean value) {
    settings.setSubtitles(value);
  }

  @Override
  public boolean isChecked() {
    return settings.isSubtitles();
  }

  @Override
  public int getCount() {
    return settings.getVolume();
  }

  @Override
  public void setEnabled(boolean value) {
    // Read back through isVisible.
    settings.setAutoPlay(value);
  }

  @Override
  public void setActive(int value) {
    // Int overload writes text size, read back through getLevel, not isActive.
    settings.setTextSize(value);
  }

  @Override
  public boolean isActive() {
    return settings.isVibration();
  }

}
