/*
 * Contract for persisting when the story is busy until and which story position was processed
 * last.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

import de.telneto.lovestruckinnewyork.model.StoryPosition;

public interface BusyStateStore {
    void setBusyUntil(long timeInMillis);

    long getBusyUntil();

    StoryPosition getLastElement();

    void setLastElement(StoryPosition element);
}
