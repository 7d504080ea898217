/*
 * Implements AppComponent by wiring an App provider from the builder's AppModule. The constructor
 * is reached only through the builder.
 */
package de.telneto.lovestruckinnewyork.application;

import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {

  private Provider<App> appProvider;

  DaggerAppComponent(DaggerAppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  private void initialize(final DaggerAppComponentBuilder builder) {

    // ScopedProvider caches the first App it obtains and returns that same object on later calls.
    this.appProvider = ScopedProvider.create(AppModule_ProvideAppFactory.create(builder.appModule));
  }
}
