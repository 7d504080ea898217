/*
 * Supplies the App held by an AppModule through the Factory interface. get and provideApp return
 * the same module value, and a null App raises NullPointerException instead of being returned.
 */
package de.telneto.lovestruckinnewyork.application;

import dagger.internal.Factory;

public final class AppModule_ProvideAppFactory implements Factory {

  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideApp();
  }

  public App provideApp() {
    App app = module.getApp();
    if (app == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return app;
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }
}
