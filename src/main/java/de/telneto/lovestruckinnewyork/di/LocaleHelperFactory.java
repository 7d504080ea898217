/*
 * Produces InterstitialStore objects from a NetworkModule and a Context provider. get() forwards
 * to provideLocaleHelper, which asks the provider for the context, hands it to
 * provideInterstitialStore and rejects a null result with a NullPointerException. create() and the
 * public constructor build identical factories.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.prefs.InterstitialStore;
import javax.inject.Provider;

/**
 * Supplies an InterstitialStore through the module's provideInterstitialStore; no instance is held
 * between get() calls.
 */
public final class LocaleHelperFactory implements Factory<InterstitialStore> {
  private final NetworkModule localeModule;

  private final Provider<Context> contextProvider;

  public LocaleHelperFactory(NetworkModule localeModule, Provider<Context> contextProvider) {
    // These checks run only with assertions enabled, so a null module or provider may instead fail
    // at the first get().
    assert localeModule != null;
    this.localeModule = localeModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public InterstitialStore get() {
    return provideLocaleHelper();
  }

  public InterstitialStore provideLocaleHelper() {
    InterstitialStore store = localeModule.provideInterstitialStore(contextProvider.get());
    if (store == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return store;
  }

  public static Factory<InterstitialStore> create(
      NetworkModule localeModule, Provider<Context> contextProvider) {
    return new LocaleHelperFactory(localeModule, contextProvider);
  }
}
