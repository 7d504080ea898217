/*
 * One story element stored as an ActiveAndroid row. The language, position, chosen response key
 * and developer-mode flag are persisted. The state, content, response map and auto-advance flag
 * live only in memory and must be set again after loading. equals and hashCode use chapter, group
 * and index, the same way StoryPosition does.
 */
package de.telneto.lovestruckinnewyork.model.storyelement;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/*
        Persisted story element
 */
@Table(name = "StoryElement")
public class StoryElement extends Model {
    @Column(name="language")
    private String language;
    @Column(name="chapter_index")
    private int chapter;
    @Column(name="group_index")
    private String group;
    @Column(name="element_index")
    private int elementIndex;
    /**
     * Defaults to empty, which hasChosenResponse reads as no choice made. Setting it to null makes
     * hasChosenResponse throw.
     */
    @Column(name="chosen_response_index")
    private String chosenResponseKey = "";
    @Column(name="developer_mode")
    private boolean developerMode;

    // Not persisted
    private ElementState state;
    private ElementContent content;
    private ResponseMap responseMap;
    private boolean autoAdvance;

    public StoryElement() {
        super();
    }

    /**
     * Builds a placeholder carrying only a state. Its content stays null, which StoryUtils treats
     * as having no text.
     */
    public StoryElement( ElementState state ) {
        super();
        this.state = state;
    }

    public StoryElement( String language,
                         int chapter, String group, int elementIndex, boolean developerMode ) {
        super();
        this.language = language;
        this.chapter = chapter;
        this.group = group;
        this.elementIndex = elementIndex;
        // Elements built from a position start without a state, so hasState is false.
        this.state = null;
        this.autoAdvance = false;
        this.developerMode = developerMode;
    }

    /**
     * Repoints this element at another position and leaves developerMode, chosenResponseKey,
     * content and the response map untouched.
     */
    public void update( String language,
                         int chapter, String group, int elementIndex, boolean autoAdvance ) {
        this.language = language;
        this.chapter = chapter;
        this.group = group;
        this.elementIndex = elementIndex;
        this.autoAdvance = autoAdvance;
    }

    public boolean hasResponseMap() {
        return responseMap != null;
    }

    public int getChapter() {
        return chapter;
    }

    public String getGroup() {
        return group;
    }

    public int getElementIndex() {
        return elementIndex;
    }

    public String getChosenResponseKey() {
        return chosenResponseKey;
    }

    public void setChosenResponseKey(String chosenResponseKey) {
        this.chosenResponseKey = chosenResponseKey;
    }

    public ElementContent getContent() {
        return content;
    }

    public void setContent(ElementContent content) {
        this.content = content;
    }

    public ResponseMap getResponseMap() {
        return responseMap;
    }

    public void setResponseMap(ResponseMap responseMap) {
        this.responseMap = responseMap;
    }

    public boolean isAutoAdvance() {
        return autoAdvance;
    }

    public void setAutoAdvance(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

    public boolean hasState() {
        return state != null;
    }

    public ElementState getState() {
        return state;
    }

    /**
     * True only for the all-default position left by the no-argument and state constructors:
     * chapter 0, null group and index 0.
     */
    public boolean isInitial() {
        return this.chapter == 0
                && this.group == null
                    && this.elementIndex == 0;
    }

    public boolean hasChosenResponse() {
        return ! this.chosenResponseKey.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj instanceof StoryElement) {
            final StoryElement storyElement = (StoryElement) obj;

            // Only the position is compared, so elements in different languages at the same
            // position are equal. this.group must be non-null.
            if(this.chapter == storyElement.chapter
                    && this.group.equals(storyElement.group)
                        && this.elementIndex == storyElement.elementIndex) {
                isEqual = true;
            }
        }
        return isEqual;
    }
    @Override
    public int hashCode() {
        int result = 97 * chapter + 97 * group.hashCode();
        result = 97 * elementIndex + result;
        return result;
    }
}
