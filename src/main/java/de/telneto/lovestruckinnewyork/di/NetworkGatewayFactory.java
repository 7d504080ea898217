/*
 * Produces StoryFetcher instances by calling AppModule.provideNetworkGateway with a Context and an
 * OkHttpClient taken from two providers. get() forwards to provideNetworkGateway, and a null
 * fetcher raises NullPointerException. The client is requested anew on each call, so whether
 * fetchers share one client depends on clientProvider.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.data.StoryFetcher;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class NetworkGatewayFactory implements Factory<StoryFetcher> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkGatewayFactory(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public StoryFetcher get() {
    return provideNetworkGateway();
  }

  public StoryFetcher provideNetworkGateway() {
    // Java evaluates arguments left to right, so the context provider is queried before the client
    // provider.
    StoryFetcher fetcher = appModule.provideNetworkGateway(contextProvider.get(), clientProvider.get());
    if (fetcher == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return fetcher;
  }

  public static Factory<StoryFetcher> create(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkGatewayFactory(appModule, contextProvider, clientProvider);
  }
}
