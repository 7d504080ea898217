/*
 * Sets a CrossPromotionFragment's presenter and adapter fields from their providers after running
 * the base-class injector on the same instance.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import de.telneto.lovestruckinnewyork.fragments.cross_promotion.a.CrossPromotionAdapter;

public final class CrossPromotionFragment_MembersInjector
    implements MembersInjector<CrossPromotionFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<CrossPromotionPresenter> presenterProvider;
  private final Provider<CrossPromotionAdapter> adapterProvider;

  public CrossPromotionFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<CrossPromotionPresenter> presenterProvider,
      Provider<CrossPromotionAdapter> adapterProvider) {
    // Assertions run only when enabled, so a null provider may otherwise get past here and fail
    // only when injectMembers runs.
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(CrossPromotionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own fields.
    baseMembersInjector.injectMembers(instance);
    // Each injection asks the providers again; whether the same object comes back depends on the
    // provider, which the component here wraps in ScopedProvider.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Static factory that the component uses in place of calling the constructor directly.
   */
  public static MembersInjector<CrossPromotionFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<CrossPromotionPresenter> presenterProvider,
      Provider<CrossPromotionAdapter> adapterProvider) {
    return new CrossPromotionFragment_MembersInjector(
        baseMembersInjector, presenterProvider, adapterProvider);
  }
}
