/*
 * Builds the dependency graph for this screen and injects it into the fragment. initialize turns
 * the builder's module and activity component into providers, and inject runs the fragment's
 * members injector. Presenter and adapter are scoped, so repeated injects through one component
 * reuse the same instances.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import de.telneto.lovestruckinnewyork.fragments.cross_promotion.a.CrossPromotionAdapter;

public final class DaggerCrossPromotionComponent implements CrossPromotionComponent {
  private Provider<CrossPromotionPresenter> presenterProvider;
  private Provider<Context> contextProvider;
  private Provider<CrossPromotionAdapter> adapterProvider;
  private MembersInjector<CrossPromotionFragment> crossPromotionFragmentMembersInjector;

  DaggerCrossPromotionComponent(DaggerCrossPromotionComponent_Builder builder) {  
    assert builder != null;
    // All providers are created once here; inject only reads them.
    initialize(builder);
  }

  public static DaggerCrossPromotionComponent_Builder builder() {  
    return new DaggerCrossPromotionComponent_Builder();
  }

  private void initialize(final DaggerCrossPromotionComponent_Builder builder) {  
    this.presenterProvider = ScopedProvider.create(CrossPromotionModule_ProvidePresenterFactory.create(builder.crossPromotionModule));

    // The Context provider is not scoped, so each adapter build asks the activity component again.
    this.contextProvider = new ContextProvider(this, builder);

    // This must come after contextProvider is assigned, because the factory captures that provider
    // now; the ScopedProvider makes it build one adapter per component.
    this.adapterProvider = ScopedProvider.create(CrossPromotionModule_ProvideAdapterFactory.create(builder.crossPromotionModule, contextProvider));

    // BaseFragment has no injected members in this graph, so a no-op injector handles its part.
    this.crossPromotionFragmentMembersInjector = CrossPromotionFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), presenterProvider, adapterProvider);

  }

  @Override
  public void inject(CrossPromotionFragment fragment) {
    crossPromotionFragmentMembersInjector.injectMembers(fragment);
  }
}
