package de.telneto.lovestruckinnewyork.data;

import java.util.Map;

import rx.Observable;

/**
 * Interface for all implementations that are able to fetch and parse the whole story data
 */
public interface StoryFetcher {
  /**
   * RemoteStoryFetcher returns null from readStory and parseStory on failure.
   */
  public String readStory();

  public Observable<String> fetchStory(boolean isDebug);

  public Map<String, Object> parseStory(String json);
}
