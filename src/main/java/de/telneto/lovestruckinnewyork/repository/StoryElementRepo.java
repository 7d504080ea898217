/*
 * Reads story elements as RxJava observables, stores the chosen response key for an element, and
 * answers chapter and choice questions.
 */
package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.List;

public interface StoryElementRepo {
    rx.Observable<List<StoryElement>> getAllElements();
    rx.Observable<StoryElement> getElement(StoryElement element);
    void saveResponse(StoryElement element, String responseKey);
    /**
     * Looked up by number, while isFollowedByChoice takes the element itself.
     */
    boolean hasChapter(int chapter);
    void clearDeveloperElements();
    boolean isFollowedByChoice(StoryElement element);
}
