/*
 * Factory that builds the presenter through the module and rejects a null result.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import dagger.internal.Factory;

public final class CrossPromotionModule_ProvidePresenterFactory implements Factory<CrossPromotionPresenter> {
  private final CrossPromotionModule module;

  public CrossPromotionModule_ProvidePresenterFactory(CrossPromotionModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CrossPromotionPresenter get() {  
    // Each call builds a new presenter; the component caches the first through ScopedProvider.
    CrossPromotionPresenter provided = module.providePresenter();
    // A null from the module throws here rather than reaching the fragment's field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CrossPromotionPresenter> create(CrossPromotionModule module) {  
    return new CrossPromotionModule_ProvidePresenterFactory(module);
  }
}
