package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import de.telneto.lovestruckinnewyork.data.prefs.BusyStateStore;

/**
 * Builds BusyStateStore through NetworkModule, taking the context from a provider.
 */
public final class BusyStateStoreFactory implements b.a.a_2 {

  private final NetworkModule module;
  private final d.a.a_2<Context> contextProvider;

  public BusyStateStoreFactory(
      NetworkModule module,
      d.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object a() {
    return provideBusyStateStore();
  }

  /**
   * Reads the context from its provider on each call and builds a new store.
   */
  public BusyStateStore provideBusyStateStore() {
    BusyStateStore busyStateStore = module.provideBusyStateStore(contextProvider.a());
    // A module override returning null throws here instead of passing null on.
    if (busyStateStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return busyStateStore;
  }

  public static b.a.a_2<BusyStateStore> create(
      NetworkModule module,
      d.a.a_2<Context> contextProvider) {
    return new BusyStateStoreFactory(module, contextProvider);
  }
}
