/*
 * Wires the story screen's dependencies: six per-request factories pull repositories from the
 * activity component, StoryPresenterFactory combines them with the story module, and the resulting
 * presenter plus a handler are injected into StoryFragment. The presenter and handler providers
 * are wrapped in ScopedProvider, so one component hands the same presenter and handler to every
 * inject call. Each component that StoryFragment.setupViews builds therefore holds its own
 * presenter and handler.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.os.Handler;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import de.telneto.lovestruckinnewyork.repository.EventLogger;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;
import javax.inject.Provider;

public final class StoryComponentImpl implements StoryComponent {
  private Provider<StartupChecker> getMainDataProvider;

  private Provider<StoryElementRepo> getContentProvider;

  private Provider<UserPrefs> getServiceProvider;

  private Provider<EventLogger> getPreferencesProvider;

  private Provider<StoryProgress> getAnalyticsProvider;

  private Provider<SettingsStore> getResourceProvider;

  private Provider<StoryPresenterContract> storyPresenterProvider;

  private Provider<Handler> storyHandlerProvider;

  private MembersInjector<StoryFragment> storyFragmentMembersInjector;

  StoryComponentImpl(StoryComponentBuilder builder) {
    // The assert only runs when assertions are enabled; StoryComponentBuilder.build has already
    // checked the builder's fields.
    assert builder != null;
    initialize(builder);
  }

  public static StoryComponentBuilder builder() {
    return new StoryComponentBuilder();
  }

  private void initialize(final StoryComponentBuilder builder) {

    // These six assignments must come first: the presenter and injector steps below read these
    // fields, so moving them later would pass null providers.
    this.getMainDataProvider = new MainDataProvider(this, builder);

    this.getContentProvider = new ContentProvider(this, builder);

    this.getServiceProvider = new ServiceProvider(this, builder);

    this.getPreferencesProvider = new PreferencesProvider(this, builder);

    this.getAnalyticsProvider = new AnalyticsProvider(this, builder);

    this.getResourceProvider = new ResourceProvider(this, builder);

    this.storyPresenterProvider = ScopedProvider.create(
        StoryPresenterFactory.create(
            builder.storyModule,
            getMainDataProvider,
            getContentProvider,
            getServiceProvider,
            getPreferencesProvider,
            getAnalyticsProvider,
            getResourceProvider));

    this.storyHandlerProvider =
        ScopedProvider.create(StoryHandlerFactory.create(builder.storyModule));

    // MembersInjectors.noOp() takes the supertype injector's place, so no BaseFragment fields are
    // injected by this component.
    this.storyFragmentMembersInjector =
        StoryFragmentMembersInjector.create(
            MembersInjectors.noOp(),
            storyPresenterProvider,
            storyHandlerProvider);
  }

  @Override
  public void inject(StoryFragment fragment) {
    storyFragmentMembersInjector.injectMembers(fragment);
  }
}
