/*
 * Sends purchase and custom analytics events through the Facebook AppEventsLogger. Each call
 * builds a new logger from the given context and picks the overload with or without a parameter
 * Bundle, depending on whether parameters is null.
 */
package de.telneto.lovestruckinnewyork.helpers;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class EventLogger {
    public static void logPurchase(Context context, BigDecimal purchaseAmount,
                                   Currency currency, Bundle parameters)
    {
        final AppEventsLogger logger = AppEventsLogger.newLogger(context);

        if( parameters != null ) {
            logger.logPurchase(purchaseAmount, currency, parameters);
        } else {
            logger.logPurchase(purchaseAmount, currency);
        }
        // Flushing right after logging sends the event now instead of leaving it queued in the
        // SDK's batch.
        logger.flush();
    }

    public static void logEvent(Context context, String eventName, Bundle parameters) {
        final AppEventsLogger logger = AppEventsLogger.newLogger(context);

        if( parameters == null ) {
            logger.logEvent(eventName);
        } else {
            logger.logEvent(eventName, parameters);
        }
        logger.flush();
    }

}
