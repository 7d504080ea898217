/*
 * Builds BusyStateStore objects from NetworkModule, passing the Context from its provider on each
 * call. get and provideBusyStateStore return the same result, and a null from the module becomes a
 * NullPointerException. The module method uses new, so each call yields a distinct BusyStatePrefs.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.BusyStateStore;
import javax.inject.Provider;

public final class BusyStateStoreFactory implements Factory {

  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public BusyStateStoreFactory(
      NetworkModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return provideBusyStateStore();
  }

  public BusyStateStore provideBusyStateStore() {
    // The Context is fetched here rather than at construction, so the provider is consulted on
    // every call.
    BusyStateStore busyStateStore = module.provideBusyStateStore(contextProvider.get());
    if (busyStateStore == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return busyStateStore;
  }

  public static Factory<BusyStateStore> create(
      NetworkModule module,
      Provider<Context> contextProvider) {
    return new BusyStateStoreFactory(module, contextProvider);
  }
}
