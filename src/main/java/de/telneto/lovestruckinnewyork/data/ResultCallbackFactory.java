package de.telneto.lovestruckinnewyork.data;

import rx.Observable;
import rx.Subscriber;

/**
 * Connects an OnSubscribe callback to RemoteStoryFetcher.requestStory with a fixed debug flag.
 */
final class ResultCallbackFactory implements Observable.OnSubscribe {
  private final RemoteStoryFetcher source;
  private final boolean debug;

  private ResultCallbackFactory(RemoteStoryFetcher source, boolean debug) {
    this.source = source;
    this.debug = debug;
  }

  public static Observable.OnSubscribe create(RemoteStoryFetcher source, boolean debug) {
    return new ResultCallbackFactory(source, debug);
  }

  @Override
  public void call(Object emitter) {
    // The argument must be a Subscriber; any other type throws ClassCastException.
    source.requestStory(debug, (Subscriber) emitter);
  }
}
