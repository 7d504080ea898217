/*
 * Declares the developer zone presenter as getter and setter pairs over stored options: developer
 * mode, full version, autorun, skipping special words, message and response delays, a static busy
 * time with its on switch, and the server endpoint source. Through PresenterLifecycle it also
 * carries the presenter lifecycle calls.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import de.telneto.lovestruckinnewyork.fragments.PresenterLifecycle;
import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;

/**
 * Presenter contract for the developer zone.
 */
public interface DeveloperZoneSettings extends PresenterLifecycle {
  void setDeveloperModeEnabled(boolean value);

  void setDelayMessage(int value);

  void setDelayResponse(int value);

  void setAutorun(boolean value);

  boolean isDeveloperModeEnabled();

  ServerEndpoint getEndpointSource();

  boolean isStaticBusyTimeEnabled();

  int getDelayResponse();

  int getStaticBusyTime();

  void setEndpointSource(ServerEndpoint selection);

  void setFullVersionEnabled(boolean value);

  boolean isSkipSpecialWords();

  void setStaticBusyTimeEnabled(boolean value);

  boolean isFullVersionEnabled();

  int getDelayMessage();

  void setSkipSpecialWords(boolean value);

  void setStaticBusyTime(int value);

  boolean isAutorun();

}
