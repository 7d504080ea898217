package de.telneto.lovestruckinnewyork.retrieval;

/**
 * Data Retrieval Exception that handles the case where the complete story
 * can't be retrieved
 */
public class StoryDataException extends Exception {
    /**
     * Carries only this fixed message; no cause is attached.
     */
    public StoryDataException(){
        super("Failed to Retrieve Complete Story");
    }
}
