/*
 * Millisecond arithmetic on wall-clock timestamps from System.currentTimeMillis.
 */
package de.telneto.lovestruckinnewyork.helpers;

public class TimeUtils {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    // endTime in milliseconds
    public static long addMinutes(long endTime, int minutes) {
        // The product is computed in int before being added to the long. For example, 5 minutes
        // adds 300000 ms, and minutes must stay below 35792 to fit.
        return (endTime + (minutes * 1000) * 60);
    }

    // endTime in milliseconds
    public static long addSeconds(long endTime, int seconds) {
        return (endTime + (seconds * 1000));
    }

    public static int minutesToSeconds(int minutes) {
        return minutes * 60;
    }

    public static boolean isInFuture(long endTimeMillis) {
        // A time equal to now still counts as in the future.
        return endTimeMillis >= currentTimeMillis();
    }

    public static int hoursSince(long startTimeMillis) {
        final long diff = currentTimeMillis() - startTimeMillis;

        // Integer division truncates, so 119 minutes since start gives 1 hour.
        return (int) (diff / (1000 * 60 * 60));
    }
}
