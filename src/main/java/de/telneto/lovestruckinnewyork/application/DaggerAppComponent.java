package de.telneto.lovestruckinnewyork.application;

public final class DaggerAppComponent implements AppComponent {

  private d.a.a_2<App> appProvider;

  DaggerAppComponent(DaggerAppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  private void initialize(final DaggerAppComponentBuilder builder) {

    // builder.appModule is not null here because build() rejects that case before constructing.
    this.appProvider = b.a.d_2.a(AppModule_ProvideAppFactory.create(builder.appModule));
  }
}
