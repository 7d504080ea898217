/*
 * Wraps ActivityModule.provideStoryDao as a provider of PurchaseManager, calling the module again
 * on each get().
 */
package de.telneto.lovestruckinnewyork.activity;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.billing.PurchaseManager;

public final class ActivityModule_ProvideStoryDaoFactory implements Factory {
    private final ActivityModule module;

    @Override
    public Object get() {
        return provideStoryDao();
    }

    public ActivityModule_ProvideStoryDaoFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public PurchaseManager provideStoryDao() {
        PurchaseManager result = module.provideStoryDao();
        // A null from the module fails here at once. ActivityModule creates a new PurchaseManager
        // on every call, so each get() yields a different object.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<PurchaseManager> create(ActivityModule module) {
        return new ActivityModule_ProvideStoryDaoFactory(module);
    }
}
