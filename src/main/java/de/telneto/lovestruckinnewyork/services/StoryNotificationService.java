/*
 * Base of the story notification services. Each subclass passes a worker name, an id and a message
 * string resource. onHandleIntent runs on the IntentService worker and builds one notification
 * from them, which cancels itself once tapped.
 */
package de.telneto.lovestruckinnewyork.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.data.prefs.SoundSettingPrefs;

/**
 * Started by an alarm of AndroidAlarmScheduler; posts one notification that opens MainActivity.
 * It sounds only while the notification sound setting is on.
 */
public abstract class StoryNotificationService extends IntentService {

    /**
     * Used both as the PendingIntent request code and as the NotificationManager id, so a later
     * notification from the same service replaces the earlier one rather than adding another.
     */
    private final int notificationId;
    private final int messageRes;

    StoryNotificationService(String name, int notificationId, int messageRes) {
        super(name);
        this.notificationId = notificationId;
        this.messageRes = messageRes;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // FLAG_UPDATE_CURRENT reuses the existing PendingIntent for this request code and updates
        // it instead of creating a second one.
        final PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId,
                new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(messageRes))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The sound setting is read from preferences on every intent, so a change takes effect
        // from the next notification onward.
        if (new SoundSettingPrefs(this).isSoundEnabled()) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(notificationId, builder.build());
    }
}
