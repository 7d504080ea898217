/*
 * Fills the injected fields of a DeveloperZoneFragment. The BaseFragment injector runs first for
 * the inherited fields, then the presenter field is set from the settings provider. Instances come
 * from create and keep both collaborators for their lifetime, so each injectMembers call asks the
 * provider again for a presenter.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import dagger.MembersInjector;
import de.telneto.lovestruckinnewyork.fragments.BaseFragment;
import javax.inject.Provider;

public final class DeveloperZoneFragmentInjector implements MembersInjector<DeveloperZoneFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<DeveloperZoneSettings> settingsProvider;

  public DeveloperZoneFragmentInjector(
    MembersInjector<BaseFragment> baseInjector,
    Provider<DeveloperZoneSettings> settingsProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null collaborator
    // fails later, during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override public void injectMembers(DeveloperZoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = settingsProvider.get();
  }

  public static MembersInjector<DeveloperZoneFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<DeveloperZoneSettings> settingsProvider) {
      return new DeveloperZoneFragmentInjector(baseInjector, settingsProvider);
  }
}
