package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import e.aj;

/**
 * Needs no context; each get() asks the module again, so nothing is cached here.
 */
public final class HttpClientFactory implements Factory<aj> {
  private final AppModule appModule;

  public HttpClientFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public aj get() {
    return provideHttpClient();
  }

  public aj provideHttpClient() {
    aj client = appModule.provideHttpClient();
    // A null client fails here instead of reaching the fetcher.
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static Factory<aj> create(AppModule appModule) {
    return new HttpClientFactory(appModule);
  }
}
