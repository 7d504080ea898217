/*
 * Holds one long time value, read and written.
 */
package de.telneto.lovestruckinnewyork.repository;

public interface TimeStore {
    long getTime();

    void setTime(long time);
}
