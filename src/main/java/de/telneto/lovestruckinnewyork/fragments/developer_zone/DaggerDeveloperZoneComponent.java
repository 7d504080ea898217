/*
 * Wires the developer zone's dependencies in a chain. A SettingsStore provider drawn from the
 * activity component feeds a scoped DeveloperZoneSettings provider, and that provider feeds the
 * members injector that inject applies to a fragment. Get instances through builder(); its build()
 * checks that both inputs are set.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import javax.inject.Provider;

public final class DaggerDeveloperZoneComponent implements DeveloperZoneComponent {
  private Provider<DeveloperZoneSettings> presenterProvider;
  private Provider<SettingsStore> appDataStoreProvider;
  private MembersInjector<DeveloperZoneFragment> developerZoneFragmentMembersInjector;

  DaggerDeveloperZoneComponent(DeveloperZoneComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DeveloperZoneComponentBuilder builder() {
    return new DeveloperZoneComponentBuilder();
  }

  private void initialize(final DeveloperZoneComponentBuilder builder) {
    this.appDataStoreProvider = new AppDataStoreProvider(this, builder);
    // Must follow the line above, which creates the provider passed in here. ScopedProvider keeps
    // the first DeveloperZoneSettings it makes, so every injection through one component gets the
    // same presenter.
    this.presenterProvider = ScopedProvider.create(DeveloperZoneSettingsFactory.create(builder.developerZoneModule, appDataStoreProvider));
    this.developerZoneFragmentMembersInjector = DeveloperZoneFragmentInjector.create(MembersInjectors.noOp(), presenterProvider);
  }

  @Override
  public void inject(DeveloperZoneFragment fragment) {
    developerZoneFragmentMembersInjector.injectMembers(fragment);
  }
}
