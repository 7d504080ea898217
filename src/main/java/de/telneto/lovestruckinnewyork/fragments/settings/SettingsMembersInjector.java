package de.telneto.lovestruckinnewyork.fragments.settings;

import de.telneto.lovestruckinnewyork.fragments.BaseFragment;

/**
 * Injects the BaseFragment members first and the presenter second. The fragment's own fields are
 * set only after its base is complete.
 */
public final class SettingsMembersInjector implements b.a_2<SettingsFragment> {
  private final b.a_2<BaseFragment> baseMembersInjector;

  private final d.a.a_2<SettingsPresenter> presenterProvider;

  public SettingsMembersInjector(b.a_2<BaseFragment> baseMembersInjector, d.a.a_2<SettingsPresenter> presenterProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(SettingsFragment instance) {
    // A null fragment fails here with a clear message, not later inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.a(instance);
    // Each inject call assigns whatever presenterProvider returns at that moment.
    instance.presenter = presenterProvider.a();
  }

  public static b.a_2<SettingsFragment> create(b.a_2<BaseFragment> baseMembersInjector, d.a.a_2<SettingsPresenter> presenterProvider) {   
    return new SettingsMembersInjector(baseMembersInjector, presenterProvider);
  }
}
