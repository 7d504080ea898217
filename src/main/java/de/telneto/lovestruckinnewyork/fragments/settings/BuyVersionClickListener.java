/*
 * Routes a debounced tap on the full-version button to the fragment's buyFullVersion. The view
 * binder creates one per bind and passes in itself and the target fragment.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyVersionClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;
  final SettingsFragment fragment;

  BuyVersionClickListener(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.buyFullVersion();
  }
}
