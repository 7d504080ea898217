/*
 * Keeps the purchase view and builds a new PurchaseFullVersionPresenterImpl around it on each
 * providePresenter call.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

public class PurchaseFullVersionModule {

  PurchaseFullVersionView view;

  public PurchaseFullVersionModule(PurchaseFullVersionView view) {
    this.view = view;
  }

  PurchaseFullVersionPresenter providePresenter(){
    return new PurchaseFullVersionPresenterImpl(view);
  }

}
