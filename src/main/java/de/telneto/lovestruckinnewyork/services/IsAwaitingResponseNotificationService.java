package de.telneto.lovestruckinnewyork.services;

import de.telneto.lovestruckinnewyork.R;

/**
 * Tells the reader that a choice is waiting for an answer.
 */
public class IsAwaitingResponseNotificationService extends StoryNotificationService {

    public IsAwaitingResponseNotificationService() {
        // 882 is also the request code of this service's alarm.
        super("IsAwaitingResponseNotificationService", 882, R.string.notification_awaiting_response);
    }
}
