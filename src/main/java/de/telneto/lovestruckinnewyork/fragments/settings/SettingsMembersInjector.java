/*
 * Fills a SettingsFragment's injected fields. It rejects a null fragment, runs the base-class
 * injector first and then stores a presenter from the provider in the fragment's presenter field.
 * The constructor's asserts check the dependencies only when Java assertions are enabled, so with
 * assertions off a null dependency shows up later as a NullPointerException when it is used.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import dagger.MembersInjector;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import javax.inject.Provider;

public final class SettingsMembersInjector implements MembersInjector<SettingsFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsMembersInjector(MembersInjector<BaseFragment> baseMembersInjector, Provider<SettingsPresenter> presenterProvider) {  
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SettingsFragment> create(MembersInjector<BaseFragment> baseMembersInjector, Provider<SettingsPresenter> presenterProvider) {   
    return new SettingsMembersInjector(baseMembersInjector, presenterProvider);
  }
}
