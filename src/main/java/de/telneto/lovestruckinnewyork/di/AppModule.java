/*
 * Builds the app's HTTP client and story data sources, and the factories in this package wrap
 * these methods. provideNetworkGateway takes the client as an argument, so the fetcher uses
 * whichever client its caller supplies.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import de.telneto.lovestruckinnewyork.data.LocalStoryDataSource;
import de.telneto.lovestruckinnewyork.data.RemoteStoryFetcher;
import de.telneto.lovestruckinnewyork.data.StoryDataSource;
import de.telneto.lovestruckinnewyork.data.StoryFetcher;
import okhttp3.OkHttpClient;

public class AppModule {

    OkHttpClient provideHttpClient() {
        // Uses OkHttp's default settings, and each call builds a separate client.
        return new OkHttpClient.Builder().build();
    }

    StoryDataSource provideStorageGateway(Context context) {
        return new LocalStoryDataSource(context);
    }

    StoryFetcher provideNetworkGateway(Context context, OkHttpClient httpClient) {
        return new RemoteStoryFetcher(context, httpClient);
    }

}
