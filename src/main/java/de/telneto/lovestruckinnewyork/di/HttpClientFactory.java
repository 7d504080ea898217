/*
 * Gets an OkHttpClient from AppModule.provideHttpClient on every get(), throwing
 * NullPointerException if the module returns null. The shown module builds a new client per call,
 * so each get() yields a distinct client.
 */
package de.telneto.lovestruckinnewyork.di;

import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule appModule;

  public HttpClientFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient();
  }

  public OkHttpClient provideHttpClient() {
    OkHttpClient client = appModule.provideHttpClient();
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static Factory<OkHttpClient> create(AppModule appModule) {
    return new HttpClientFactory(appModule);
  }
}
