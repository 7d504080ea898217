/*
 * Supplies MainView objects by pulling one value from each of seven providers and handing them to
 * ActivityModule.provideMainView. get() and provideMainView() do the same work, and create() is
 * another way to call the constructor.
 */
package de.telneto.lovestruckinnewyork.activity;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.TimeStore;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;
import javax.inject.Provider;

public final class ActivityModule_ProvideMainViewFactory implements Factory {
    private final ActivityModule module;
    private final Provider<UserPrefs> storyStoreProvider;
    private final Provider<TimeStore> storyLimiterProvider;
    private final Provider<StoryElementRepo> shareHelperProvider;
    private final Provider<StartupChecker> navigatorProvider;
    private final Provider<AudioToggle> dialogHelperProvider;
    private final Provider<StoryProgress> clockProvider;
    private final Provider<SettingsStore> settingsStoreProvider;

    /**
     * Returns Object because Factory is implemented without a type argument, but the value is
     * always the MainView from provideMainView().
     */
    @Override
    public Object get() {
        return provideMainView();
    }

    public ActivityModule_ProvideMainViewFactory(ActivityModule module, Provider<UserPrefs> storyStoreProvider, Provider<TimeStore> storyLimiterProvider, Provider<StoryElementRepo> shareHelperProvider, Provider<StartupChecker> navigatorProvider, Provider<AudioToggle> dialogHelperProvider, Provider<StoryProgress> clockProvider, Provider<SettingsStore> settingsStoreProvider) {
        // These asserts run only when Java assertions are enabled. With them off, a null provider
        // is stored and fails later with a NullPointerException on the first provideMainView()
        // call.
        assert module != null;
        this.module = module;
        assert storyStoreProvider != null;
        this.storyStoreProvider = storyStoreProvider;
        assert storyLimiterProvider != null;
        this.storyLimiterProvider = storyLimiterProvider;
        assert shareHelperProvider != null;
        this.shareHelperProvider = shareHelperProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert dialogHelperProvider != null;
        this.dialogHelperProvider = dialogHelperProvider;
        assert clockProvider != null;
        this.clockProvider = clockProvider;
        assert settingsStoreProvider != null;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    /**
     * Nothing is cached. Each call asks every provider again, and ActivityModule.provideMainView
     * builds a new MainPresenter each time, so two calls give two distinct presenters.
     */
    public MainView provideMainView() {
        // Providers are read left to right in constructor-argument order, from storyStoreProvider
        // to settingsStoreProvider, so any side effects of their get() happen in that order.
        MainView result = module.provideMainView(storyStoreProvider.get(), storyLimiterProvider.get(), shareHelperProvider.get(), navigatorProvider.get(), dialogHelperProvider.get(), clockProvider.get(), settingsStoreProvider.get());
        // A null from the module becomes an immediate NullPointerException here instead of
        // reaching the activity's presenter field.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<MainView> create(ActivityModule module, Provider<UserPrefs> storyStoreProvider, Provider<TimeStore> storyLimiterProvider, Provider<StoryElementRepo> shareHelperProvider, Provider<StartupChecker> navigatorProvider, Provider<AudioToggle> dialogHelperProvider, Provider<StoryProgress> clockProvider, Provider<SettingsStore> settingsStoreProvider) {
        return new ActivityModule_ProvideMainViewFactory(module, storyStoreProvider, storyLimiterProvider, shareHelperProvider, navigatorProvider, dialogHelperProvider, clockProvider, settingsStoreProvider);
    }
}
