/*
 * Click handler for the cancel button. After ButterKnife's debouncing drops rapid repeat clicks,
 * it calls the fragment's returnToLastPage, which pops the back stack immediately.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseReturnClickListener extends DebouncingOnClickListener {
  final PurchaseFullVersionFragment$$ViewBinder binder;
  final PurchaseFullVersionFragment fragment;

  PurchaseReturnClickListener(PurchaseFullVersionFragment$$ViewBinder binder, PurchaseFullVersionFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.returnToLastPage();
  }
}
