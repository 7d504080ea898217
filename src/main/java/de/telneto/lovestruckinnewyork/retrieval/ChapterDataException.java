package de.telneto.lovestruckinnewyork.retrieval;

/**
 * Data Retrieval Exception that handles the case where the story chapters
 * can't be retrieved
 */
public class ChapterDataException extends Exception {
    /**
     * Carries only this fixed message; no cause is attached.
     */
    public ChapterDataException(){
        super("Failed to Retrieve Chapter Data");
    }
}
