/*
 * Entry point that fills a PurchaseFullVersionFragment's injected fields, including its presenter.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

public interface PurchaseFullVersionComponent {
  void inject(PurchaseFullVersionFragment fragment);
}
