/*
 * Drives the reminder alarms end to end under Robolectric. The tests bring MainActivity to a story
 * choice, pause or resume it through the shared controller, and read back the alarms the shadow
 * AlarmManager holds. alarmFor tells the alarms apart by the service class in each PendingIntent.
 * Other tests call AndroidAlarmScheduler directly to check how a reminder inside the quiet hours
 * is shifted, and fire alarms by hand to check the notification each service posts.
 */
package de.telneto.lovestruckinnewyork.reminder;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.TestSupport;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.billing.AndroidAlarmScheduler;
import de.telneto.lovestruckinnewyork.data.prefs.SoundSettingPrefs;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.services.IsAwaitingResponseNotificationService;
import de.telneto.lovestruckinnewyork.services.IsWaitingNotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * One minute in milliseconds; as a long it makes products such as minutes * MINUTE compute in
     * long, so they cannot overflow int.
     */
    private static final long MINUTE = 60000;

    /**
     * Set by atChoice and kept so a test can pause and resume the same activity; tests that start
     * through TestSupport leave it unset.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshApp() throws Exception {
        TestSupport.freshApp();
    }

    @Test
    public void pauseDuringBusyWaitAndChoiceSetsBothAlarmsAndResumeCancelsThem() {
        MainActivity activity = atChoice();
        // A busy wait ten minutes ahead, so the waiting alarm gets a future time to be set at.
        long busyUntil = System.currentTimeMillis() + 10 * MINUTE;
        activity.getComponent().getStoryProgress().setBusyUntil(busyUntil);

        // Pause reads the clock itself, so the reminder can only be bracketed between the readings
        // taken before and after the call, each plus the delay.
        long before = System.currentTimeMillis();
        controller.pause();
        long after = System.currentTimeMillis();

        List<ScheduledAlarm> alarms = alarms(activity);
        assertEquals(2, alarms.size());
        assertEquals(busyUntil, alarmFor(alarms, IsWaitingNotificationService.class).triggerAtTime);
        // The reminder is expected one hour after the pause; assertReminder also accepts 9:00 for
        // runs whose hour falls in the quiet hours.
        assertReminder(alarmFor(alarms, IsAwaitingResponseNotificationService.class).triggerAtTime, before + 60 * MINUTE, after + 60 * MINUTE);

        // Resuming must remove both alarms again, which leaves the shadow list empty.
        controller.resume();
        assertTrue(alarms(activity).isEmpty());
    }

    @Test
    public void developerModeRemindsAfterStaticBusyTime() {
        MainActivity activity = atChoice();
        // minutes up to a noon at least two hours ahead, so the reminder lies outside the quiet hours
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        // Example: at 11:00 noon is only 60 minutes ahead, so the next day's noon is used and
        // minutes becomes 1500; after noon the difference is negative, so the date moves a day as
        // well.
        if (noon.getTimeInMillis() - System.currentTimeMillis() < 120 * MINUTE) {
            noon.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Integer division drops the seconds, so the reminder can fall up to a minute before noon,
        // which is still well inside the allowed hours.
        int minutes = (int) ((noon.getTimeInMillis() - System.currentTimeMillis()) / MINUTE);
        SettingsStore settings = activity.getComponent().getSettingsStore();
        settings.setDeveloperModeEnabled(true);
        settings.setStaticBusyTime(minutes);

        long before = System.currentTimeMillis();
        controller.pause();
        long after = System.currentTimeMillis();

        long at = alarmFor(alarms(activity), IsAwaitingResponseNotificationService.class).triggerAtTime;
        // The reminder must follow the static busy time and not the one-hour delay of the first
        // test.
        assertTrue(at >= before + minutes * MINUTE && at <= after + minutes * MINUTE);
    }

    @Test
    public void reminderInQuietHoursMovesToNine() {
        MainActivity activity = TestSupport.start();
        AndroidAlarmScheduler scheduler = new AndroidAlarmScheduler(activity);
        // Calendar months are zero-based; 7:59 lies in the quiet hours and moves to 9:00 the same
        // day, while 8:00 and 22:59 are kept as they are.
        assertEquals(time(2026, 5, 10, 9, 0), remind(scheduler, activity, time(2026, 5, 10, 7, 59)));
        assertEquals(time(2026, 5, 10, 8, 0), remind(scheduler, activity, time(2026, 5, 10, 8, 0)));
        assertEquals(time(2026, 5, 10, 22, 59), remind(scheduler, activity, time(2026, 5, 10, 22, 59)));
        // From 23:00 on, the reminder moves to 9:00 of the next day; the last case checks that
        // 23:30 on the final evening of a year rolls over into the first morning of the next year.
        assertEquals(time(2026, 5, 11, 9, 0), remind(scheduler, activity, time(2026, 5, 10, 23, 0)));
        assertEquals(time(2027, 0, 1, 9, 0), remind(scheduler, activity, time(2026, 11, 31, 23, 30)));
    }

    @Test
    public void servicesStartedByTheirAlarmsNotifyAndOpenTheStory() throws Exception {
        MainActivity activity = TestSupport.start();
        AndroidAlarmScheduler scheduler = new AndroidAlarmScheduler(activity);
        // The reminder at noon lies outside the quiet hours, so its time is kept when it is fired.
        scheduler.scheduleWaiting(System.currentTimeMillis() + MINUTE);
        scheduler.scheduleAwaitingResponse(time(2026, 5, 10, 12, 0));
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification busyOver = fire(activity, alarmFor(alarms(activity), IsWaitingNotificationService.class), notifications);
        // Sound is switched off between the two firings, so the first notification carries a sound
        // and the second has none; this shows that each notification reads the setting when it is
        // built.
        new SoundSettingPrefs(activity).setSoundEnabled(false);
        Notification awaiting = fire(activity, alarmFor(alarms(activity), IsAwaitingResponseNotificationService.class), notifications);

        assertEquals(activity.getString(R.string.notification_busy_over), busyOver.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(activity.getString(R.string.notification_awaiting_response), awaiting.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(busyOver.sound);
        assertNull(awaiting.sound);
        for (Notification notification : new Notification[]{busyOver, awaiting}) {
            // Both notifications must open MainActivity when tapped.
            assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    /**
     * setup runs the activity through create, start and resume. The busy time is cleared so the
     * story reaches its first choice without waiting. The choice is detected when the left answer
     * button appears, within 60 seconds.
     */
    private MainActivity atChoice() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.getComponent().getStoryProgress().setBusyUntil(0);
        TestSupport.pumpUntil(() -> activity.findViewById(R.id.story_response_left) != null, 60000);
        return activity;
    }

    /** Sends the alarm's PendingIntent and runs the service it starts; returns the notification it posts. */
    private static Notification fire(MainActivity activity, ScheduledAlarm alarm, NotificationManager notifications) throws Exception {
        // Notifications are counted first, so the one this firing posts can be picked out by index
        // afterwards.
        int posted = shadowOf(notifications).size();
        alarm.operation.send();
        // Under Robolectric, sending the PendingIntent only records the service start. The service
        // is then built from that intent's component and run through onCreate and onStartCommand,
        // with flags 0 and start id 1.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedService();
        Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().startCommand(0, 1);
        // Waits up to five seconds for a new notification, in case the service posts it
        // asynchronously.
        TestSupport.pumpUntil(() -> shadowOf(notifications).size() > posted, 5000);
        return shadowOf(notifications).getAllNotifications().get(posted);
    }

    private static long remind(AndroidAlarmScheduler scheduler, MainActivity activity, long when) {
        scheduler.scheduleAwaitingResponse(when);
        // alarmFor returns the first alarm in the list that targets the service.
        return alarmFor(alarms(activity), IsAwaitingResponseNotificationService.class).triggerAtTime;
    }

    /** The reminder lies in [from, to], or was moved to 9:00 out of the quiet hours. */
    private static void assertReminder(long at, long from, long to) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(at);
        // && binds tighter than ||, so this reads: inside the range, or exactly 9:00 on any day.
        assertTrue(at >= from && at <= to || cal.get(Calendar.HOUR_OF_DAY) == 9 && cal.get(Calendar.MINUTE) == 0);
    }

    private static List<ScheduledAlarm> alarms(MainActivity activity) {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static ScheduledAlarm alarmFor(List<ScheduledAlarm> alarms, Class<?> service) {
        for (ScheduledAlarm alarm : alarms) {
            // Alarms are matched by the class name of the component in the PendingIntent's saved
            // intent.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(service.getName())) {
                return alarm;
            }
        }
        // An AssertionError fails the test with the service name instead of a NullPointerException
        // later.
        throw new AssertionError("no alarm for " + service.getSimpleName());
    }

    private static long time(int year, int month, int day, int hour, int minute) {
        Calendar cal = Calendar.getInstance();
        // clear resets seconds and milliseconds, so the result is an exact minute in the default
        // time zone.
        cal.clear();
        cal.set(year, month, day, hour, minute);
        return cal.getTimeInMillis();
    }
}
