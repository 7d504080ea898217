/*
 * Looks up raw story entries in AppConfig.chapterData by group name and index and turns them into
 * StoryElement objects: a String entry becomes the element's text content, a HashMap entry becomes
 * its response map. createElement builds a new element, loadContent refills an existing one from
 * the group and index it carries, and setContentWithFlag only sets the auto-advance flag.
 * setContent records the chosen response key and saves the element. getChapter and countChapters
 * read the chapter list held as the value of a story map's first entry.
 */
package de.telneto.lovestruckinnewyork.data;

import android.content.Context;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.helpers.LanguageUtils;
import de.telneto.lovestruckinnewyork.helpers.StoryUtils;
import de.telneto.lovestruckinnewyork.model.storyelement.ElementContent;
import de.telneto.lovestruckinnewyork.model.storyelement.ResponseMap;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implementation of a data source that can
 * fetch, parse and manage an elements in the game.
 * This implementation uses locally stored story data.
 */

public class LocalStoryDataSource implements StoryDataSource {
  private Context context;

  public LocalStoryDataSource(Context context) {
    this.context = context;
  }

  @Override
  public StoryElement createElement(String group, int position) {
    // The entry is looked up before the element exists. If no key equals the group, the entry is
    // null, and applyData then leaves the new element with neither content nor response map.
    Object data = findElementData(group, position);
    String lang = LanguageUtils.getSupportedLanguage(context);
    // The element takes the current AppConfig chapter and developer-mode flag, plus the supported
    // language.
    StoryElement element = new StoryElement(lang, AppConfig.currentChapter, group, position, AppConfig.developerMode);
    applyData(element, data);
    return element;
  }

  @Override
  public void setContentWithFlag(StoryElement element, String group, int position) {
    Object data = findElementData(group, position);
    // Auto-advance is on for a response-map entry, or for a String that StoryUtils.isSpecialText
    // accepts. An entry of any other non-null type throws ClassCastException at the String cast.
    element.setAutoAdvance(data instanceof HashMap || StoryUtils.isSpecialText((String) data));
  }

  @Override
  public void loadContent(StoryElement element) {
    // Uses the group and index stored in the element, so an element restored from storage gets the
    // same data createElement would have given it.
    Object data = findElementData(element.getGroup(), element.getElementIndex());
    applyData(element, data);
  }

  private Object findElementData(String group, int position) {
    Object result = null;
    // A linear scan over the keys. It stops at the first key equal to group and returns null if
    // none matches. The value must be a List, or a ClassCastException follows, and a position
    // outside the list throws IndexOutOfBoundsException.
    for (Map.Entry<String, Object> entry : AppConfig.chapterData.entrySet()) {
      if (entry.getKey().equals(group)) {
        result = ((List) entry.getValue()).get(position);
        break;
      }
    }
    return result;
  }

  /**
   * Entries that are neither a String nor a HashMap, including null, leave the element unchanged.
   */
  private void applyData(StoryElement element, Object data) {
    if (data instanceof String) {
      // base content
      element.setContent(new ElementContent(data.toString()));
    } else if (data instanceof HashMap) {
      element.setResponseMap(new ResponseMap((HashMap) data));
    }
  }

  @Override
  public void setContent(StoryElement element, String choiceKey) {
    element.setChosenResponseKey(choiceKey);
    // The key is set before save so the stored record includes the choice.
    element.save();
  }

  @Override
  public Map<String, Object> getChapter(Map<String, Object> base, int chapter) {
    Map<String, Object> chapterMap = null;
    if (base != null) {
      Set<Map.Entry<String, Object>> entrySet = base.entrySet();
      if (entrySet.size() > 0) {
        Map.Entry<String, Object> baseEntry = entrySet.iterator().next();
        // Chapters are 1-based: chapter 1 reads index 0. Only the first entry of base is read; a
        // chapter past its end gives null, and chapter 0 throws.
        ArrayList chapters = (ArrayList) baseEntry.getValue();
        chapterMap = chapter > chapters.size() ? null : (Map<String, Object>) chapters.get(chapter - 1);
      }
    }
    return chapterMap;
  }

  @Override
  public int countChapters(Map<String, Object> base) {
    int result = 0;
    // Unlike getChapter, base must not be null here. An empty map gives 0. A first entry whose
    // list holds 3 chapter maps gives 3.
    Set<Map.Entry<String, Object>> entrySet = base.entrySet();
    if (entrySet.size() > 0) {
      Map.Entry<String, Object> baseEntry = entrySet.iterator().next();
      result = ((ArrayList) baseEntry.getValue()).size();
    }
    return result;
  }
}
