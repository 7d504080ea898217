/*
 * Hands a debounced tap on the report-problem entry to openReportProblem, which builds a support
 * e-mail with version and device details and shows a chooser for it.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportProblemClickListener extends DebouncingOnClickListener {
  final SettingsFragment$$ViewBinder binder;
  final SettingsFragment fragment;

  ReportProblemClickListener(SettingsFragment$$ViewBinder binder, SettingsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.openReportProblem();
  }
}
