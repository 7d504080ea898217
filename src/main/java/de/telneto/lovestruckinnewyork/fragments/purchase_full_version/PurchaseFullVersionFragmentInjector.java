/*
 * Fills a PurchaseFullVersionFragment's injected fields. The base injector runs first for the
 * BaseFragment fields, then the presenter field is set from the provider. The component passes a
 * caching provider, so repeated injections through one component get the same presenter.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import dagger.MembersInjector;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import javax.inject.Provider;

public final class PurchaseFullVersionFragmentInjector implements MembersInjector<PurchaseFullVersionFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<PurchaseFullVersionPresenter> presenterProvider;

  public PurchaseFullVersionFragmentInjector(
    MembersInjector<BaseFragment> baseInjector,
    Provider<PurchaseFullVersionPresenter> presenterProvider) {
    // These checks run only with Java assertions enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override public void injectMembers(PurchaseFullVersionFragment instance) {
    // A null fragment fails here with a clear message before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PurchaseFullVersionFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<PurchaseFullVersionPresenter> presenterProvider) {
      return new PurchaseFullVersionFragmentInjector(baseInjector, presenterProvider);
  }
}
