package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import de.telneto.lovestruckinnewyork.fragments.PresenterLifecycle;
import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;

/**
 * Presenter contract for the developer zone. setActive is overloaded: setActive(true) and
 * setActive(5) reach different settings.
 */
public interface DeveloperZoneSettings extends PresenterLifecycle {
  void setWhite(boolean value);

  void setCount(int value);

  void setIndex(int value);

  void setActive(boolean value);

  boolean isWhite();

  ServerEndpoint getSelection();

  boolean isEnabled();

  int getIndex();

  int getLevel();

  void setSelection(ServerEndpoint selection);

  void setDone(boolean value);

  boolean isVisible();

  void setChecked(boolean value);

  boolean isChecked();

  int getCount();

  void setEnabled(boolean value);

  void setActive(int value);

  boolean isActive();

}
