/*
 * Passes a debounced tap on the more-apps entry to openAllAppsFromPublisher, which asks the main
 * activity to open the publisher page.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenAllAppsClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;
  final SettingsFragment fragment;

  OpenAllAppsClickListener(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.openAllAppsFromPublisher();
  }
}
