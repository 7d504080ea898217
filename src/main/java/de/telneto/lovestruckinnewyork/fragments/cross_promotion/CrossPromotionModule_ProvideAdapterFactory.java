/*
 * Factory that builds the adapter through the module, fetching the Context from its provider on
 * each call and rejecting a null result.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.telneto.lovestruckinnewyork.fragments.cross_promotion.a.CrossPromotionAdapter;

public final class CrossPromotionModule_ProvideAdapterFactory implements Factory<CrossPromotionAdapter> {
  private final CrossPromotionModule module;
  private final Provider<Context> contextProvider;

  public CrossPromotionModule_ProvideAdapterFactory(CrossPromotionModule module, Provider<Context> contextProvider) {  
    // Assertions check for null only when they are enabled, so a null module otherwise fails
    // later, on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CrossPromotionAdapter get() {  
    // A new Context lookup and a new adapter each time get runs; the component wraps this factory
    // in ScopedProvider, so it runs once per component.
    CrossPromotionAdapter provided = module.provideAdapter(contextProvider.get());
    // A null from the module is turned into an immediate NullPointerException so it never reaches
    // the fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CrossPromotionAdapter> create(CrossPromotionModule module, Provider<Context> contextProvider) {  
    return new CrossPromotionModule_ProvideAdapterFactory(module, contextProvider);
  }
}
