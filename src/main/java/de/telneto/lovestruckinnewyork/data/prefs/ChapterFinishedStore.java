/*
 * Contract for setting and querying a finished flag for each chapter.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

public interface ChapterFinishedStore {
    void setChapterFinished(int chapterId, boolean finished);

    boolean isChapterFinished(int chapterId);
}
