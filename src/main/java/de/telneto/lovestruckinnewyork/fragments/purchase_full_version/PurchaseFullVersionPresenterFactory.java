/*
 * Supplies purchase presenters by asking the module for a new one on every get. It caches nothing
 * itself; the component wraps it in a ScopedProvider to reuse one presenter.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import dagger.internal.Factory;

public final class PurchaseFullVersionPresenterFactory implements Factory<PurchaseFullVersionPresenter> {
  private final PurchaseFullVersionModule module;

  @Override
  public PurchaseFullVersionPresenter get() {  
    return providePresenter();
  }

  public PurchaseFullVersionPresenterFactory(
      PurchaseFullVersionModule module) {  
    assert module != null;
    this.module = module;
  }

  public PurchaseFullVersionPresenter providePresenter() {    
    PurchaseFullVersionPresenter result = module.providePresenter();
    // A null from the module becomes an immediate NullPointerException, so get never returns null.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PurchaseFullVersionPresenter> create(
      PurchaseFullVersionModule module) {
    return new PurchaseFullVersionPresenterFactory(module);    
  }
}
