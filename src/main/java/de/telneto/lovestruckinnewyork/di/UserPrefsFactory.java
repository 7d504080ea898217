package de.telneto.lovestruckinnewyork.di;

import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettings;
import de.telneto.lovestruckinnewyork.data.prefs.PurchaseStore;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfile;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;

/**
 * Builds UserPrefs through StorageModule from profile, purchase and developer-settings providers.
 */
public final class UserPrefsFactory implements b.a.a_2 {

  private final StorageModule module;
  private final d.a.a_2<UserProfile> userProfileProvider;
  private final d.a.a_2<PurchaseStore> purchaseStoreProvider;
  private final d.a.a_2<DeveloperSettings> developerSettingsProvider;

  public UserPrefsFactory(
      StorageModule module,
      d.a.a_2<UserProfile> userProfileProvider,
      d.a.a_2<PurchaseStore> purchaseStoreProvider,
      d.a.a_2<DeveloperSettings> developerSettingsProvider) {
    assert module != null;
    this.module = module;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert purchaseStoreProvider != null;
    this.purchaseStoreProvider = purchaseStoreProvider;
    assert developerSettingsProvider != null;
    this.developerSettingsProvider = developerSettingsProvider;
  }

  @Override
  public Object a() {
    return provideUserPrefs();
  }

  /**
   * Providers are read in order: profile, purchase store, developer settings. Each call asks them
   * again and builds a new UserPrefs.
   */
  public UserPrefs provideUserPrefs() {
    UserPrefs userPrefs =
        module.provideUserPrefs(
            userProfileProvider.a(),
            purchaseStoreProvider.a(),
            developerSettingsProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (userPrefs == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return userPrefs;
  }

  /**
   * Static entry point in place of the constructor; it returns the factory typed by its product.
   */
  public static b.a.a_2<UserPrefs> create(
      StorageModule module,
      d.a.a_2<UserProfile> userProfileProvider,
      d.a.a_2<PurchaseStore> purchaseStoreProvider,
      d.a.a_2<DeveloperSettings> developerSettingsProvider) {
    return new UserPrefsFactory(
        module, userProfileProvider, purchaseStoreProvider, developerSettingsProvider);
  }
}
