/*
 * Click handler for the buy button. After ButterKnife's debouncing drops rapid repeat clicks, it
 * calls the fragment's purchaseFullVersion, which sends the billing request and closes the page.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseBuyClickListener extends DebouncingOnClickListener {
  final PurchaseFullVersionFragment$$ViewBinder binder;
  final PurchaseFullVersionFragment fragment;

  PurchaseBuyClickListener(PurchaseFullVersionFragment$$ViewBinder binder, PurchaseFullVersionFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.purchaseFullVersion();
  }
}
