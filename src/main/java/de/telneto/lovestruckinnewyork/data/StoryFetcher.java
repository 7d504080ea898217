package de.telneto.lovestruckinnewyork.data;

import java.util.Map;

/**
 * Interface for all implementations that are able to fetch and parse the whole story data
 */
public interface StoryFetcher {
  /**
   * RemoteStoryFetcher returns null from readStory and parseStory on failure.
   */
  public String readStory();

  public h.c_2<String> fetchStory(boolean isDebug);

  public Map<String, Object> parseStory(String json);
}
