/*
 * Dagger factory that gives out the Context of ActivityModule on each get() and keeps no instance
 * of its own; a null from the module is turned into an exception.
 */
package de.telneto.lovestruckinnewyork.activity;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Wraps ActivityModule.getContext(), the Context of the module's MainActivity.
 */
public final class ResourceProvider implements Factory {
    private final ActivityModule module;

    @Override
    public Object get() {
        return provideContext();
    }

    public ResourceProvider(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public Context provideContext() {
        Context result = module.getContext();
        // Checking here means injection never receives a null Context: the failure surfaces at the
        // point of providing it, not later at first use.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ResourceProvider(module);
    }
}
