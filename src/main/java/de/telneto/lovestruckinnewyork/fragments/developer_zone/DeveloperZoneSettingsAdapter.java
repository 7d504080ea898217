/*
 * Implements the developer zone presenter by passing each getter and setter straight to a
 * SettingsStore, with no checking, conversion or caching. Every read therefore reflects the
 * store's current value, and every write goes to the store at once. The view is handed to
 * BasePresenter and also kept here.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import de.telneto.lovestruckinnewyork.fragments.BasePresenter;
import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;

public class DeveloperZoneSettingsAdapter extends BasePresenter<DeveloperZoneView> implements DeveloperZoneSettings {

  /**
   * This is the same view the constructor passes to super, kept as a private reference for this
   * class.
   */
  private DeveloperZoneView view;
  /**
   * This store is the only source for every value, so a null store makes each method here throw
   * NullPointerException.
   */
  private SettingsStore settings;

  public DeveloperZoneSettingsAdapter(DeveloperZoneView view, SettingsStore settings) {
    super(view);
    this.view = view;
    this.settings = settings;
  }

  @Override
  public void setDeveloperModeEnabled(boolean value) {
    settings.setDeveloperModeEnabled(value);
  }

  @Override
  public void setDelayMessage(int value) {
    settings.setDelayMessage(value);
  }

  @Override
  public void setDelayResponse(int value) {
    settings.setDelayResponse(value);
  }

  @Override
  public void setAutorun(boolean value) {
    settings.setAutorun(value);
  }

  @Override
  public boolean isDeveloperModeEnabled() {
    return settings.isDeveloperModeEnabled();
  }

  @Override
  public ServerEndpoint getEndpointSource() {
    return settings.getEndpointSource();
  }

  @Override
  public boolean isStaticBusyTimeEnabled() {
    return settings.isStaticBusyTimeEnabled();
  }

  @Override
  public int getDelayResponse() {
    return settings.getDelayResponse();
  }

  @Override
  public int getStaticBusyTime() {
    return settings.getStaticBusyTime();
  }

  @Override
  public void setEndpointSource(ServerEndpoint selection) {
    // The endpoint selection is passed on unchanged, null included; how a null is handled is left
    // to the store.
    settings.setEndpointSource(selection);
  }

  @Override
  public void setFullVersionEnabled(boolean value) {
    settings.setFullVersionEnabled(value);
  }

  @Override
  public boolean isSkipSpecialWords() {
    return settings.isSkipSpecialWords();
  }

  @Override
  public void setStaticBusyTimeEnabled(boolean value) {
    settings.setStaticBusyTimeEnabled(value);
  }

  @Override
  public boolean isFullVersionEnabled() {
    return settings.isFullVersionEnabled();
  }

  @Override
  public int getDelayMessage() {
    return settings.getDelayMessage();
  }

  @Override
  public void setSkipSpecialWords(boolean value) {
    settings.setSkipSpecialWords(value);
  }

  @Override
  public void setStaticBusyTime(int value) {
    // Int values such as the delays and the busy time are passed through as given; this class does
    // not reject negative or zero values.
    settings.setStaticBusyTime(value);
  }

  @Override
  public boolean isAutorun() {
    return settings.isAutorun();
  }

}
