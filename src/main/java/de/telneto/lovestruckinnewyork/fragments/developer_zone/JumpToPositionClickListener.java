/*
 * Runs showJumpToPositionDialog on the fragment for each click that DebouncingOnClickListener
 * passes to doClick. That base class debounces quick repeated clicks.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JumpToPositionClickListener extends DebouncingOnClickListener {
  final DeveloperZoneFragment$$ViewBinder binder;

  final DeveloperZoneFragment fragment;

  JumpToPositionClickListener(DeveloperZoneFragment$$ViewBinder binder, DeveloperZoneFragment fragment) {
    this.binder = binder;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.showJumpToPositionDialog();
  }
}
