/*
 * Collects the module and the activity component, then builds a PurchaseFullVersionComponentImpl
 * from itself. Both setters reject null at once and return the builder for chaining. The setters
 * can be called in any order, but build refuses to run until both values are set.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import de.telneto.lovestruckinnewyork.activity.ActivityComponent;

public final class PurchaseFullVersionComponentBuilder {
  PurchaseFullVersionModule module;

  private ActivityComponent mainComponent;

  /**
   * The constructor is package-private; callers get a builder through
   * PurchaseFullVersionComponentImpl.builder.
   */
  PurchaseFullVersionComponentBuilder() {
  }

  public PurchaseFullVersionComponent build() {
    if (module == null) {
      throw new IllegalStateException("purchaseFullVersionModule must be set");
    }
    if (mainComponent == null) {
      throw new IllegalStateException("mainComponent must be set");
    }
    // The new component reads the module directly from this builder while it is being constructed.
    return new PurchaseFullVersionComponentImpl(this);
  }

  /**
   * Sets the module for this specific component.
   */
  public PurchaseFullVersionComponentBuilder setModule(PurchaseFullVersionModule module) {
    if(module == null) {
      throw new NullPointerException("purchaseFullVersionModule");
    }
    this.module = module;
    return this;
  }

  /**
   * Sets a component dependency for this specific component.
   */
  public PurchaseFullVersionComponentBuilder setMainComponent(ActivityComponent mainComponent) {
    if(mainComponent == null) {
      throw new NullPointerException("mainComponent");
    }
    this.mainComponent = mainComponent;
    return this;
  }

}
