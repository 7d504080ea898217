package de.telneto.lovestruckinnewyork.data;

import h.g_2;
import h.n;

/**
 * Connects a g_2 callback to RemoteStoryFetcher.requestStory with a fixed debug flag.
 */
final class ResultCallbackFactory implements g_2 {
  private final RemoteStoryFetcher source;
  private final boolean debug;

  private ResultCallbackFactory(RemoteStoryFetcher source, boolean debug) {
    this.source = source;
    this.debug = debug;
  }

  public static g_2 create(RemoteStoryFetcher source, boolean debug) {
    return new ResultCallbackFactory(source, debug);
  }

  @Override
  public void a(Object emitter) {
    // The argument must be an n; any other type throws ClassCastException.
    source.requestStory(debug, (n) emitter);
  }
}
