/*
 * Value object naming a place in the story by chapter, group and element index. Equality and
 * hashing cover all three, so positions can be compared or used as map keys. A position can be
 * copied from a StoryElement.
 */
package de.telneto.lovestruckinnewyork.model;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

public class StoryPosition {
    private int chapter;
    private String group;
    private int elementIndex;

    public StoryPosition() {
        super();
    }

    public StoryPosition(int chapter, String group, int elementIndex) {
        this.chapter = chapter;
        this.group = group;
        this.elementIndex = elementIndex;
    }

    /**
     * Chapter stays 0 with this constructor.
     */
    public StoryPosition(String group, int elementIndex) {
        this.group = group;
        this.elementIndex = elementIndex;
    }

    public StoryPosition(StoryElement storyElement) {
        super();

        // A null element leaves the defaults: chapter 0, group null, index 0.
        if( storyElement != null ) {
            this.chapter = storyElement.getChapter();
            this.group = storyElement.getGroup();
            this.elementIndex = storyElement.getElementIndex();
        }
    }

    public int getChapter() {
        return chapter;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getElementIndex() {
        return elementIndex;
    }

    public void setElementIndex(int elementIndex) {
        this.elementIndex = elementIndex;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj instanceof StoryPosition) {
            final StoryPosition storyPosition = (StoryPosition) obj;

            // group must be non-null on this side or the call throws. A null group on the other
            // side just yields false.
            if (this.chapter == storyPosition.chapter
                    && this.group.equals(storyPosition.group)
                    && this.elementIndex == storyPosition.elementIndex) {
                isEqual = true;
            }
        }
        return isEqual;
    }
    @Override
    public int hashCode() {
        // Chapter and group share the weight 97. For example, chapter 1, group hash 2 and index 3
        // give 97 + 194 + 291 = 582. Like equals, this needs a non-null group.
        int result = 97 * chapter + 97 * group.hashCode();
        result = 97 * elementIndex + result;
        return result;
    }
}
