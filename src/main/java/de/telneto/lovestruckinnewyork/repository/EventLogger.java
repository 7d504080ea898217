package de.telneto.lovestruckinnewyork.repository;

/**
 * Pauses and choices are logged per element, and a seen flag is kept per id.
 */
public interface EventLogger {
    void logPause(int panel, String page, int timeout, int diff);
    void logChoice(int panel, String page, int timeout, String choiceA, String choiceB);
    void setSeen(int id, boolean value);
    boolean isSeen(int id);
}
