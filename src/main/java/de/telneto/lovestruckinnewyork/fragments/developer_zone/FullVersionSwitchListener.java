/*
 * Forwards every checked-state change of the full version switch to
 * DeveloperZoneFragment.onFullVersionChanged, passing the button and its new state unchanged. The
 * constructor is private, so instances come only from create.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.widget.CompoundButton;

final class FullVersionSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final DeveloperZoneFragment fragment;

  private FullVersionSwitchListener(DeveloperZoneFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(DeveloperZoneFragment fragment) {
    return new FullVersionSwitchListener(fragment);
  }

  @Override public void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    fragment.onFullVersionChanged(buttonView, isChecked);
  }
}
