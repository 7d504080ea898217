/*
 * Forwards each debounced tap on the settings entry to openDeveloperZoneOrIncrementCount. There
 * the fragment counts taps and opens the developer zone from the seventh tap onward.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeveloperZoneClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;
  final SettingsFragment fragment;

  DeveloperZoneClickListener(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.openDeveloperZoneOrIncrementCount();
  }
}
