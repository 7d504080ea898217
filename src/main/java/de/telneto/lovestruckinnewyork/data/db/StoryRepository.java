/*
 * Contract for loading the story and its elements, pruning empty or repeated elements, and
 * deleting developer-only elements from storage.
 */
package de.telneto.lovestruckinnewyork.data.db;

import de.telneto.lovestruckinnewyork.model.Story;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.List;

public interface StoryRepository {
    Story getStory();

    List<StoryElement> removeDuplicates(List<StoryElement> elementList);

    List<StoryElement> getStoryElements();

    void clearDeveloperElements();
}
