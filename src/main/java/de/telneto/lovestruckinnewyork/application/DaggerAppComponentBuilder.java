/*
 * Collects the AppModule for DaggerAppComponent. setAppModule must be called before build, which
 * otherwise throws IllegalStateException. setAppModule itself rejects null.
 */
package de.telneto.lovestruckinnewyork.application;

public final class DaggerAppComponentBuilder {
  AppModule appModule;

  DaggerAppComponentBuilder() {}

  public AppComponent build() {
    if (appModule == null) {
      throw new IllegalStateException("appModule must be set");
    }
    return new DaggerAppComponent(this);
  }

  public DaggerAppComponentBuilder setAppModule(AppModule appModule) {
    if (appModule == null) {
      throw new NullPointerException("appModule");
    }
    this.appModule = appModule;
    return this;
  }
}
