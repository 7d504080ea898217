/*
 * Wraps ActivityModule.provideMediaDao as a provider of AlarmScheduler, calling the module again
 * on each get().
 */
package de.telneto.lovestruckinnewyork.activity;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.billing.AlarmScheduler;

public final class ActivityModule_ProvideMediaDaoFactory implements Factory {
    private final ActivityModule module;

    @Override
    public Object get() {
        return provideMediaDao();
    }

    public ActivityModule_ProvideMediaDaoFactory(ActivityModule module) {
        assert module != null;
        this.module = module;
    }

    public AlarmScheduler provideMediaDao() {
        AlarmScheduler result = module.provideMediaDao();
        // A null from the module fails here at once. ActivityModule creates a new
        // AndroidAlarmScheduler on every call, so each get() yields a different object.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<AlarmScheduler> create(ActivityModule module) {
        return new ActivityModule_ProvideMediaDaoFactory(module);
    }
}
