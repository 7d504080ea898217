/*
 * Forwards every checked-state change of the static busy time switch to
 * DeveloperZoneFragment.onStaticBusyTimeChanged, which saves the state and shows or hides the
 * customize container.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.widget.CompoundButton;

final class StaticBusyTimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final DeveloperZoneFragment fragment;

  private StaticBusyTimeSwitchListener(DeveloperZoneFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(DeveloperZoneFragment fragment) {
    return new StaticBusyTimeSwitchListener(fragment);
  }

  @Override public void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    fragment.onStaticBusyTimeChanged(buttonView, isChecked);
  }
}
