/*
 * Sends a debounced tap on the imprint entry to openImprint, which resolves the imprint URL
 * resource and asks the main activity to open it.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImprintClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;
  final SettingsFragment fragment;

  ImprintClickListener(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.openImprint();
  }
}
