/*
 * Wires the purchase page's dependencies. The module feeds a presenter factory, which is wrapped
 * in a ScopedProvider so that one component hands out one presenter, and a fragment injector uses
 * that provider. Instances are built only through the builder, and inject hands all its work to
 * the injector.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class PurchaseFullVersionComponentImpl implements PurchaseFullVersionComponent {
  private Provider<PurchaseFullVersionPresenter> presenterProvider;

  private MembersInjector<PurchaseFullVersionFragment> injector;

  public static PurchaseFullVersionComponentBuilder builder() {
    return new PurchaseFullVersionComponentBuilder();
  }

  PurchaseFullVersionComponentImpl(PurchaseFullVersionComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PurchaseFullVersionComponentBuilder builder) {  
    // ScopedProvider keeps the first presenter, so repeated inject calls on this component reuse
    // it; a new component makes a new presenter.
    this.presenterProvider = ScopedProvider.create(PurchaseFullVersionPresenterFactory.create(builder.module));
    // The base step uses a no-op injector, so only the presenter field gets set.
    this.injector =
        PurchaseFullVersionFragmentInjector.create(
            MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(PurchaseFullVersionFragment fragment) {    injector.injectMembers(fragment);
  }

}
