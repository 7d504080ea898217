/*
 * Non-content states a StoryElement may carry. An element built from a position has none.
 */
package de.telneto.lovestruckinnewyork.model.storyelement;

public enum ElementState {
    LOADING,
    BUSY,
    PURCHASES,
    AD,
    NEXT_CHAPTER
}
