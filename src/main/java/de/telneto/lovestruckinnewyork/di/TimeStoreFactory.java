/*
 * Builds TimeStore objects by passing the InterstitialStore from its provider to
 * StorageModule.provideTimeStore, which returns a new ThreadedTimeStore. get delegates to
 * provideTimeStore, and a null from the module is reported as NullPointerException.
 */
package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.InterstitialStore;
import de.telneto.lovestruckinnewyork.repository.TimeStore;
import javax.inject.Provider;

public final class TimeStoreFactory implements Factory {

  private final StorageModule module;
  private final Provider<InterstitialStore> interstitialStoreProvider;

  public TimeStoreFactory(
      StorageModule module,
      Provider<InterstitialStore> interstitialStoreProvider) {
    assert module != null;
    this.module = module;
    assert interstitialStoreProvider != null;
    this.interstitialStoreProvider = interstitialStoreProvider;
  }

  @Override
  public Object get() {
    return provideTimeStore();
  }

  public TimeStore provideTimeStore() {
    // Each call asks the provider again and builds a new TimeStore, so callers that need one
    // shared instance must keep the first one.
    TimeStore timeStore = module.provideTimeStore(interstitialStoreProvider.get());
    if (timeStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return timeStore;
  }

  public static Factory<TimeStore> create(
      StorageModule module,
      Provider<InterstitialStore> interstitialStoreProvider) {
    return new TimeStoreFactory(module, interstitialStoreProvider);
  }
}
