package de.telneto.lovestruckinnewyork.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import de.telneto.lovestruckinnewyork.R;
import de.telneto.lovestruckinnewyork.activity.MainActivity;
import de.telneto.lovestruckinnewyork.data.prefs.SoundSettingPrefs;

/**
 * Started by an alarm of AndroidAlarmScheduler; posts one notification that opens MainActivity.
 * It sounds only while the notification sound setting is on.
 */
public abstract class StoryNotificationService extends IntentService {

    private final int notificationId;
    private final int messageRes;

    StoryNotificationService(String name, int notificationId, int messageRes) {
        super(name);
        this.notificationId = notificationId;
        this.messageRes = messageRes;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final boolean sound = new SoundSettingPrefs(this).isSoundEnabled();
        final PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId,
                new Intent(this, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(messageRes))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (sound) {
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }
        Notification notification = builder.build();

        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 on a notification shows only in a channel, and the channel decides the
            // sound: one channel sounds, the other stays silent.
            final String channelId = sound ? "story" : "story_silent";
            final NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            if (!sound) {
                channel.setSound(null, null);
            }
            manager.createNotificationChannel(channel);
            notification = Notification.Builder.recoverBuilder(this, notification)
                    .setChannelId(channelId).build();
        }
        manager.notify(notificationId, notification);
    }
}
