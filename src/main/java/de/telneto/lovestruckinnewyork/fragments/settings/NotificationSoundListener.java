/*
 * Adapts the sound switch's check-changed callback to the fragment's onNotificationSoundToggled,
 * passing the button and new state through unchanged. Instances come only from the static create
 * factory, because the constructor is private.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import android.widget.CompoundButton;

final class NotificationSoundListener implements CompoundButton.OnCheckedChangeListener {
  private final SettingsFragment fragment;

  private NotificationSoundListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(SettingsFragment fragment) {
    return new NotificationSoundListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean on) {
    fragment.onNotificationSoundToggled(buttonView, on);
  }
}
