/*
 * Builds UserPrefs objects from three preference stores: the user profile, the purchase store and
 * the developer settings. Each provideUserPrefs call fetches all three from their providers and
 * hands them to StorageModule.provideUserPrefs, which builds a new UserPrefsImpl. get returns the
 * same object typed as Object, and a null result turns into NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettings;
import de.telneto.lovestruckinnewyork.data.prefs.PurchaseStore;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfile;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;
import javax.inject.Provider;

public final class UserPrefsFactory implements Factory {

  private final StorageModule module;
  private final Provider<UserProfile> userProfileProvider;
  private final Provider<PurchaseStore> purchaseStoreProvider;
  private final Provider<DeveloperSettings> developerSettingsProvider;

  public UserPrefsFactory(
      StorageModule module,
      Provider<UserProfile> userProfileProvider,
      Provider<PurchaseStore> purchaseStoreProvider,
      Provider<DeveloperSettings> developerSettingsProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider surfaces as
    // NullPointerException on the first provideUserPrefs call.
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
  public Object get() {
    return provideUserPrefs();
  }

  public UserPrefs provideUserPrefs() {
    // The order matches the module's parameters: profile, then purchase store, then developer
    // settings.
    UserPrefs userPrefs =
        module.provideUserPrefs(
            userProfileProvider.get(),
            purchaseStoreProvider.get(),
            developerSettingsProvider.get());
    if (userPrefs == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return userPrefs;
  }

  /**
   * Same as calling the constructor, with the providers taken in the same order.
   */
  public static Factory<UserPrefs> create(
      StorageModule module,
      Provider<UserProfile> userProfileProvider,
      Provider<PurchaseStore> purchaseStoreProvider,
      Provider<DeveloperSettings> developerSettingsProvider) {
    return new UserPrefsFactory(
        module, userProfileProvider, purchaseStoreProvider, developerSettingsProvider);
  }
}
