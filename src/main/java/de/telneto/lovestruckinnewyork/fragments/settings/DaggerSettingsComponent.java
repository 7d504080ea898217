package de.telneto.lovestruckinnewyork.fragments.settings;

import de.telneto.lovestruckinnewyork.repository.AudioToggle;

/**
 * Builds the settings graph: the AudioToggle comes from the activity component, the presenter from
 * SettingsModule, and then the fragment is injected.
 */
public final class DaggerSettingsComponent implements SettingsComponent {
  private b.a_2<SettingsFragment> membersInjector;

  private d.a.a_2<AudioToggle> repositoryProvider;

  private d.a.a_2<SettingsPresenter> presenterProvider;

  DaggerSettingsComponent(SettingsComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static SettingsComponentBuilder builder() {  
    return new SettingsComponentBuilder();
  }

  /**
   * Order matters, because each provider takes the one created before it.
   */
  private void initialize(final SettingsComponentBuilder builder) {  
    this.repositoryProvider = new RepositoryProvider(this, builder);
    this.presenterProvider = b.a.d_2.a(SettingsPresenterProvider.create(builder.settingsModule, repositoryProvider));
    this.membersInjector = SettingsMembersInjector.create(b.a.b_2.a(), presenterProvider);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {  
    membersInjector.a(settingsFragment);
  }
}
