package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.List;

public interface StoryElementRepo {
    rx.Observable<List<StoryElement>> getAllElements();
    rx.Observable<StoryElement> getElement(StoryElement element);
    void updateElement(StoryElement element, String tag);
    /**
     * Looked up by index, while isVisited takes the element itself.
     */
    boolean isUnlocked(int index);
    void reload();
    boolean isVisited(StoryElement element);
}
