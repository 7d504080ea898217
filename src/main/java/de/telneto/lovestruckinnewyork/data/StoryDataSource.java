package de.telneto.lovestruckinnewyork.data;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.Map;

/**
 * Contract for a source of data that can 
 * fetch, parse and manage an element in the game.
 */
public interface StoryDataSource {

  /**
   * Creates a non-persisted element from the data source.
   *
   * @param group Group name
   * @param index position in group
   * @return StoryElement with correct content, response map and language
   */
  public StoryElement createElement(String group, int index);

  /**
   * Sets the autoadvance flag of an element.
   *
   * @param element  StoryElement that should carry a special flag for autoadvance
   * @param group name of group this element belongs to
   * @param position position of this element in group
   */
  void setContentWithFlag(StoryElement element, String group, int position);

  /**
   * Loads content/response map from a source and puts them into a StoryElement
   *
   * @param element StoryElement this content is loaded for
   */
  void loadContent(StoryElement element);

  /**
   * Sets response map key for response that was selected.
   *
   * @param element    StoryElement response was selected for
   * @param choiceKey  response map key that was selected
   */
  void setContent(StoryElement element, String choiceKey);

  /**
   * Get a chapter from a story.
   *
   * @param story   whole story
   * @param chapter chapter to be fetched
   * @return  Hashmap with all keys containing the chapter
   */
  Map<String, Object> getChapter(Map<String, Object> story, int chapter);

  /**
   * Checks how many chapters are in a story
   * @param chapterHash  Hashmap with all keys containing a chapter
   * @return  number of chapters
   */
  int countChapters(Map<String, Object> chapterHash);
}
