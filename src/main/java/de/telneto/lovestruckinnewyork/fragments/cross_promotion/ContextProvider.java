/*
 * Supplies the activity-level Context to the cross-promotion graph by asking the ActivityComponent
 * taken from the builder. It throws on a null result, so the adapter factory never receives a null
 * Context.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import android.content.Context;

import dagger.internal.Factory;

import de.telneto.lovestruckinnewyork.activity.ActivityComponent;

class ContextProvider implements Factory<Context> {
    private final ActivityComponent mainComponent;
    final DaggerCrossPromotionComponent component;
    final DaggerCrossPromotionComponent_Builder builder;

    ContextProvider(DaggerCrossPromotionComponent component, DaggerCrossPromotionComponent_Builder builder) {
        this.component = component;
        this.builder = builder;

        // The component reference is read from the builder once, so setting a different
        // mainComponent on the builder afterwards does not reach this provider.
        this.mainComponent = builder.mainComponent;
    }

    @Override
    public Context get() {
        return getContext();
    }

    public Context getContext() {
        // No caching happens here, so each call asks the activity component again.
        Context provided = mainComponent.getContext();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
