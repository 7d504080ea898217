/*
 * Injects a MainActivity in two stages: first the AppCompatActivity members through the parent
 * injector, then one value per field from three providers. The constructor's asserts check the
 * four arguments only when Java assertions are enabled. create() builds the same injector.
 */
package de.telneto.lovestruckinnewyork.activity;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import de.telneto.lovestruckinnewyork.billing.AlarmScheduler;
import de.telneto.lovestruckinnewyork.billing.PurchaseManager;
import javax.inject.Provider;

/**
 * @see MembersInjector
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Fills MainActivity's presenter, billing and alarmScheduler fields from the given providers,
     * after the AppCompatActivity members.
     */
    private final MembersInjector<AppCompatActivity> superInjector;
    private final Provider<MainView> mainViewProvider;
    private final Provider<PurchaseManager> storyDaoProvider;
    private final Provider<AlarmScheduler> mediaDaoProvider;

    public MainActivity_MembersInjector(MembersInjector<AppCompatActivity> superInjector, Provider<MainView> mainViewProvider, Provider<PurchaseManager> storyDaoProvider, Provider<AlarmScheduler> mediaDaoProvider) {
        assert superInjector != null;
        this.superInjector = superInjector;
        assert mainViewProvider != null;
        this.mainViewProvider = mainViewProvider;
        assert storyDaoProvider != null;
        this.storyDaoProvider = storyDaoProvider;
        assert mediaDaoProvider != null;
        this.mediaDaoProvider = mediaDaoProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Rejects null before the parent injector runs, so nothing is touched on a null call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent injector runs before the activity's own fields are set, so anything it does
        // sees presenter, billing and alarmScheduler still unset or holding their previous values.
        superInjector.injectMembers(instance);
        // Each injection calls get() anew. With the ActivityModule factories behind these
        // providers, every call creates a fresh presenter, purchase manager and alarm scheduler.
        instance.presenter = mainViewProvider.get();
        instance.billing = storyDaoProvider.get();
        instance.alarmScheduler = mediaDaoProvider.get();
    }

    public static MembersInjector<MainActivity> create(MembersInjector<AppCompatActivity> superInjector, Provider<MainView> mainViewProvider, Provider<PurchaseManager> storyDaoProvider, Provider<AlarmScheduler> mediaDaoProvider) {
        return new MainActivity_MembersInjector(superInjector, mainViewProvider, storyDaoProvider, mediaDaoProvider);
    }
}
