package de.telneto.lovestruckinnewyork.billing;

/**
 * Interface for a class that implements a scheduler to
 * set alarms and notifications
 */
public interface AlarmScheduler {

    void cancelAlarms();

    /**
     * Times are wall-clock milliseconds since the epoch, as AndroidAlarmScheduler uses them.
     */
    void scheduleWaiting(long when);

    void scheduleAwaitingResponse(long when);


}
