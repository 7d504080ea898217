package de.telneto.lovestruckinnewyork.services;

import de.telneto.lovestruckinnewyork.R;

/**
 * Tells the reader that the busy wait is over.
 */
public class IsWaitingNotificationService extends StoryNotificationService {

    public IsWaitingNotificationService() {
        // 880 is also the request code of this service's alarm.
        super("IsWaitingNotificationService", 880, R.string.notification_busy_over);
    }
}
