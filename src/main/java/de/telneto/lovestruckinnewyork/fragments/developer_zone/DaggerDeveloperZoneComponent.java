package de.telneto.lovestruckinnewyork.fragments.developer_zone;

import de.telneto.lovestruckinnewyork.repository.SettingsStore;

/**
 * Injects DeveloperZoneFragment. All providers are created once, in the constructor, from the
 * builder's module and activity component.
 */
public final class DaggerDeveloperZoneComponent implements DeveloperZoneComponent {
  private d.a.a_2<DeveloperZoneSettings> presenterProvider;
  private d.a.a_2<SettingsStore> appDataStoreProvider;
  private b.a_2<DeveloperZoneFragment> developerZoneFragmentMembersInjector;

  DaggerDeveloperZoneComponent(DeveloperZoneComponentBuilder builder) {
    // The assert only runs with assertions enabled. The real checks are in
    // DeveloperZoneComponentBuilder.build.
    assert builder != null;
    initialize(builder);
  }

  public static DeveloperZoneComponentBuilder builder() {
    return new DeveloperZoneComponentBuilder();
  }

  private void initialize(final DeveloperZoneComponentBuilder builder) {
    this.appDataStoreProvider = new AppDataStoreProvider(this, builder);
    // Order matters: appDataStoreProvider must exist before the presenter factory that takes it,
    // and presenterProvider before the members injector.
    this.presenterProvider = b.a.d_2.a(DeveloperZoneModule_PresenterFactory.create(builder.developerZoneModule, appDataStoreProvider));
    this.developerZoneFragmentMembersInjector = DeveloperZoneFragment_MembersInjector.create(b.a.b_2.a(), presenterProvider);
  }

  @Override
  public void inject(DeveloperZoneFragment fragment) {
    developerZoneFragmentMembersInjector.a(fragment);
  }
}
