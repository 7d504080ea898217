/*
 * Forwards every checked-state change of the skip keywords switch to
 * DeveloperZoneFragment.onSkipKeywordsChanged, passing the button and its new state unchanged. The
 * constructor is private, so instances come only from create.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.widget.CompoundButton;

final class SkipKeywordsSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final DeveloperZoneFragment fragment;

  private SkipKeywordsSwitchListener(DeveloperZoneFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(DeveloperZoneFragment fragment) {
    return new SkipKeywordsSwitchListener(fragment);
  }

  @Override public void onCheckedChanged(CompoundButton buttonView,
      boolean isChecked) {
    fragment.onSkipKeywordsChanged(buttonView, isChecked);
  }
}
