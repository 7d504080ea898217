/*
 * Schedules two one-shot wake-up alarms through the system AlarmManager, each firing a
 * PendingIntent that starts one of two notification services, and can cancel both. Each alarm is
 * identified by its service class plus a fixed request code, 880 or 882, and cancelAlarms rebuilds
 * PendingIntents with the same pairs so the system matches and removes the scheduled ones. Only
 * the awaiting-response alarm is moved out of quiet hours: isQuietHour picks that case and
 * adjustToMorning moves the time to 09:00.
 */
package de.telneto.lovestruckinnewyork.billing;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.services.IsAwaitingResponseNotificationService;
import de.telneto.lovestruckinnewyork.services.IsWaitingNotificationService;

import java.util.Calendar;

/**
 * Class to handle alarms and notifications on Android
 */
public class AndroidAlarmScheduler implements AlarmScheduler {

    /**
     * Serves as the Context for every intent and for looking up the AlarmManager.
     */
    MainActivity activity;

    AlarmManager alarmManager;

    public AndroidAlarmScheduler(MainActivity activity) {
        this.activity = activity;
        alarmManager = (AlarmManager) activity
                .getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void scheduleWaiting(long when) {
        final Intent intent = new Intent(activity, IsWaitingNotificationService.class);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, so calling this again replaces the
        // earlier waiting alarm instead of adding a second one.
        final PendingIntent pendingIntent = PendingIntent.getService(activity, 880,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.set(AlarmManager.RTC_WAKEUP, when, pendingIntent);
    }

    @Override
    public void scheduleAwaitingResponse(long when) {
        final Intent intent = new Intent(activity, IsAwaitingResponseNotificationService.class);
        final PendingIntent pendingIntent = PendingIntent.getService(activity, 882,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // A time at 03:00 becomes 09:00 the same day; one at 23:30 becomes 09:00 the next day.
        long time = (isQuietHour(when)) ? adjustToMorning(when) : when;
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);

    }

    @Override
    public void cancelAlarms() {
        final Intent isWaitingIntent = new Intent(activity, IsWaitingNotificationService.class);
        final PendingIntent wIntent = PendingIntent.getService(activity, 880,
                isWaitingIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        final Intent isAwaitingIntent = new Intent(activity, IsAwaitingResponseNotificationService.class);
        final PendingIntent arIntent = PendingIntent.getService(activity, 882,
                isAwaitingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(wIntent);
        alarmManager.cancel(arIntent);
        wIntent.cancel();
        arIntent.cancel();
    }

    private Calendar toCalendar(long when) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(when);
        return cal;
    }

    private long adjustToMorning(long when) {
        Calendar cal = toCalendar(when);
        // Only hours from 22 onward roll to the next day; earlier quiet hours keep their date
        // because 09:00 is still ahead of them. On the last day of the year the year is raised and
        // the day reset to the first, so 23:00 on the last day becomes 09:00 on the first day of
        // the next year.
        if (cal.get(Calendar.HOUR_OF_DAY) >= 22) {
            if (cal.get(Calendar.DAY_OF_YEAR) != cal.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
            } else {
                cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + 1);
                cal.set(Calendar.DAY_OF_YEAR, cal.getActualMinimum(Calendar.DAY_OF_YEAR));
            }
        }
        // Milliseconds are not set, so the result keeps the millisecond part of the input time.
        cal.set(Calendar.HOUR_OF_DAY, 9);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }

    private boolean isQuietHour(long when) {
        final int hour = toCalendar(when).get(Calendar.HOUR_OF_DAY);
        // Quiet means before 08:00 or from 23:00 on; an hour of 22 is not quiet, so 22:45 is
        // scheduled as given.
        return hour < 8 || hour > 22;
    }

}
