/*
 * Gets the story JSON either from a raw resource picked by StoryUtils or from a server URL built
 * from a string resource and the supported language, and parses it with json-simple into a map.
 * fetchStory wraps requestStory in an Observable through ResultCallbackFactory, so the HTTP call
 * runs only when subscribed, on the schedulers RxSchedulers applies. Both readers join lines
 * without separators. On failure, readStory and parseStory print the stack trace and return null,
 * while requestStory passes an IOException to onError.
 */
package de.telneto.lovestruckinnewyork.data;

import android.content.Context;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.helpers.LanguageUtils;
import de.telneto.lovestruckinnewyork.helpers.RxSchedulers;
import de.telneto.lovestruckinnewyork.helpers.StoryUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Fetches story data from the story server URL or the bundled raw resource.
 */
public class RemoteStoryFetcher implements StoryFetcher {
  Context context;
  OkHttpClient client;

  public RemoteStoryFetcher(Context context, OkHttpClient client) {

    this.context = context;
    this.client = client;
  }

  @Override
  public String readStory() {
    // read story from bundled raw resource
    String storyString = null;
    try {
      // StoryUtils chooses the resource id. Errors in opening the resource or closing the reader
      // reach the outer catch, which yields null.
      InputStream is = context.getResources().openRawResource(StoryUtils.getStoryRawRes(context));
      BufferedReader reader = null;
      try {
        reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        // readLine drops line breaks, so the lines '{"a":' and '1}' join to '{"a":1}', which still
        // parses as the same JSON.
        while ((line = reader.readLine()) != null) {
          sb.append(line);
        }
        storyString = sb.toString();
      } catch (Exception e) {
        e.printStackTrace();
        return null;
      } finally {
        if (reader != null) reader.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      storyString = null;
    }
    return storyString;
  }

  /**
   * Fetches story data from the story server.
   *
   * @return Observable emitting the String that was fetched by request
   */
  @Override
  public Observable<String> fetchStory(boolean isDebug) {
    Observable<String> ret = RxSchedulers.applySchedulers(Observable.create(ResultCallbackFactory.create(this, isDebug)));
    // If no item arrives within 4 seconds of subscribing, the subscriber gets a TimeoutException
    // through onError instead of the story.
    ret = ret.timeout(4L, TimeUnit.SECONDS);
    return ret;
  }

  /**
   * Called from ResultCallbackFactory on subscription. It blocks on execute, then emits exactly
   * one String followed by onCompleted, or only onError for an IOException.
   */
  final void requestStory(boolean isDebug, Subscriber responseEmitter) {
    Request request;
    if (!isDebug) {
      request = new Request.Builder().url(context.getString(R.string.story_server_url, LanguageUtils.getSupportedLanguage(context))).get().build();
    } else {
      request = new Request.Builder().url(context.getString(R.string.story_server_url_debug, LanguageUtils.getSupportedLanguage(context))).get().build();
    }
    // The response, and with it its body and connection, is closed also when reading fails.
    try (Response resp = client.newCall(request).execute()) {
      InputStream inputStream = resp.body().byteStream();
      BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
      StringBuilder stringBuilder = new StringBuilder();
      String line;
      while ((line = reader.readLine()) != null) {
        stringBuilder.append(line);
      }

      responseEmitter.onNext(stringBuilder.toString());
      responseEmitter.onCompleted();
    } catch (IOException e) {
      responseEmitter.onError(e);
    }
  }

  @Override
  public Map<String, Object> parseStory(String storyString) {
    Map<String, Object> parsedStory = null;
    try {
      // Only ParseException is caught, giving null. A top-level value that is not a JSON object
      // fails at the cast instead.
      parsedStory = (Map<String, Object>) new JSONParser().parse(storyString);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return parsedStory;
  }
}
