package de.telneto.lovestruckinnewyork.di;

import de.telneto.lovestruckinnewyork.data.prefs.InterstitialStore;
import de.telneto.lovestruckinnewyork.repository.TimeStore;

/**
 * Builds TimeStore through StorageModule, taking InterstitialStore from a provider.
 */
public final class TimeStoreFactory implements b.a.a_2 {

  private final StorageModule module;
  private final d.a.a_2<InterstitialStore> interstitialStoreProvider;

  public TimeStoreFactory(
      StorageModule module,
      d.a.a_2<InterstitialStore> interstitialStoreProvider) {
    assert module != null;
    this.module = module;
    assert interstitialStoreProvider != null;
    this.interstitialStoreProvider = interstitialStoreProvider;
  }

  @Override
  public Object a() {
    return provideTimeStore();
  }

  /**
   * Reads InterstitialStore from its provider on each call and wraps it in a new TimeStore.
   */
  public TimeStore provideTimeStore() {
    TimeStore timeStore = module.provideTimeStore(interstitialStoreProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (timeStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return timeStore;
  }

  public static b.a.a_2<TimeStore> create(
      StorageModule module,
      d.a.a_2<InterstitialStore> interstitialStoreProvider) {
    return new TimeStoreFactory(module, interstitialStoreProvider);
  }
}
