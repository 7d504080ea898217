/*
 * Hands a debounced tap on the rate entry to openStoreForRate, which asks the main activity to
 * open the store listing.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RateClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;
  final SettingsFragment fragment;

  RateClickListener(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.openStoreForRate();
  }
}
