/*
 * Gathers the two required inputs for the component. Each setter rejects null at once, and build
 * rejects any input that was never set.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import de.telneto.lovestruckinnewyork.activity.ActivityComponent;

public final class DaggerCrossPromotionComponent_Builder {
  /**
   * These fields are package-visible so the component and ContextProvider can read them directly.
   */
  CrossPromotionModule crossPromotionModule;
  ActivityComponent mainComponent;

  DaggerCrossPromotionComponent_Builder() {  
  }

  /**
   * Each call returns a new component with its own scoped presenter and adapter.
   */
  public CrossPromotionComponent build() {  
    if (crossPromotionModule == null) {
      throw new IllegalStateException("crossPromotionModule must be set");
    }
    if (mainComponent == null) {
      throw new IllegalStateException("mainComponent must be set");
    }
    return new DaggerCrossPromotionComponent(this);
  }

  public DaggerCrossPromotionComponent_Builder crossPromotionModule(CrossPromotionModule crossPromotionModule) {  
    // Throws right away on null, so build only has to catch inputs that were never set.
    if (crossPromotionModule == null) {
      throw new NullPointerException("crossPromotionModule");
    }
    this.crossPromotionModule = crossPromotionModule;
    return this;
  }

  public DaggerCrossPromotionComponent_Builder mainComponent(ActivityComponent mainComponent) {  
    // Throws on null here, which means ContextProvider always gets a non-null activity component.
    if (mainComponent == null) {
      throw new NullPointerException("mainComponent");
    }
    this.mainComponent = mainComponent;
    return this;
  }
}
