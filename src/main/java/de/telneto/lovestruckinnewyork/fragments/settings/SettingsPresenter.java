/*
 * Presenter contract that adds a notification-sound setter to what PresenterLifecycle declares.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import de.telneto.lovestruckinnewyork.fragments.PresenterLifecycle;

public interface SettingsPresenter extends PresenterLifecycle{


    void setNotificationSoundEnabled(boolean on);
}
