/*
 * Wires the settings screen's dependencies by hand. initialize chains a repository provider, a
 * presenter provider and a members injector, and inject hands each fragment to that injector,
 * which sets its presenter field.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;
import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  private MembersInjector<SettingsFragment> membersInjector;

  private Provider<AudioToggle> repositoryProvider;

  private Provider<SettingsPresenter> presenterProvider;

  DaggerSettingsComponent(SettingsComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static SettingsComponentBuilder builder() {  
    return new SettingsComponentBuilder();
  }

  private void initialize(final SettingsComponentBuilder builder) {  
    this.repositoryProvider = new RepositoryProvider(this, builder);
    // ScopedProvider caches the presenter per component instance: the first inject builds it from
    // the module and an AudioToggle, and later injects on the same component reuse it.
    this.presenterProvider = ScopedProvider.create(SettingsPresenterProvider.create(builder.settingsModule, repositoryProvider));
    // The base-class step is a no-op injector, so only the presenter field gets set.
    this.membersInjector = SettingsMembersInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {  
    membersInjector.injectMembers(settingsFragment);
  }
}
