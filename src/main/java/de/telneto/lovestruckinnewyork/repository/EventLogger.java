/*
 * Logs pause and choice events at a chapter, group and element position, and stores per-chapter
 * finished flags.
 */
package de.telneto.lovestruckinnewyork.repository;

public interface EventLogger {
    void logPause(int chapter, String group, int element, int durationSeconds);
    void logChoice(int chapter, String group, int element, String choiceA, String choiceB);
    void setChapterFinished(int chapter, boolean finished);
    boolean isChapterFinished(int chapter);
}
