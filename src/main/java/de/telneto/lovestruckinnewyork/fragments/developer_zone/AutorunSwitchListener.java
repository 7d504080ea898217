/*
 * Forwards every checked-state change of the autorun switch to
 * DeveloperZoneFragment.onAutorunChanged, passing the button and its new state unchanged. The
 * constructor is private, so instances come only from create.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.widget.CompoundButton;

final class AutorunSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final DeveloperZoneFragment fragment;

  private AutorunSwitchListener(DeveloperZoneFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(DeveloperZoneFragment fragment) {
    return new AutorunSwitchListener(fragment);
  }

  @Override public void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    fragment.onAutorunChanged(buttonView, isChecked);
  }
}
