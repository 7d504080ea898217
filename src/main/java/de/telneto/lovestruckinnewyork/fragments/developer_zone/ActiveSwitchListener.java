/*
 * Forwards every checked-state change of the developer mode switch to
 * DeveloperZoneFragment.onActiveChanged, passing the button and its new state unchanged. The
 * constructor is private, so instances come only from create.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.widget.CompoundButton;

final class ActiveSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final DeveloperZoneFragment fragment;

  private ActiveSwitchListener(DeveloperZoneFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(DeveloperZoneFragment fragment) {
    return new ActiveSwitchListener(fragment);
  }

  @Override public void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    fragment.onActiveChanged(buttonView, isChecked);
  }
}
