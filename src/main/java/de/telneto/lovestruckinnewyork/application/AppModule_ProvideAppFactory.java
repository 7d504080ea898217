package de.telneto.lovestruckinnewyork.application;

public final class AppModule_ProvideAppFactory implements b.a.a_2 {

  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object a() {
    return provideApp();
  }

  public App provideApp() {
    App app = module.getApp();
    // AppModule accepts null, so a missing App only surfaces here, on lookup.
    if (app == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return app;
  }

  public static b.a.a_2<App> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }
}
