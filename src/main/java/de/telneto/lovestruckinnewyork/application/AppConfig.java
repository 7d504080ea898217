/*
 * Holds process-wide settings as mutable public static fields that any code can read or overwrite,
 * with defaults set when the class loads.
 */
package de.telneto.lovestruckinnewyork.application;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    /**
     * storyData, chapterData, prices and currencyCode start as null, so readers must check for
     * null until something assigns them.
     */
    public static Map<String, Object> storyData = null;
    public static Map<String, Object> chapterData = null;
    public static int currentChapter = 1;
    public static int messageDelayMillis = 3500;
    public static int responseDelayMillis = 600;
    public static int interstitialIntervalHours = 24;
    public static int reminderMinutes = 60;
    public static int fullVersionPromptPercent = 5;
    public static String systemMessageLabel = "Systemmeldung anzeigen";
    public static String minuteSuffix = " MIN";
    public static String nameKey = "NAME";
    public static HashMap<String, String> prices = null;
    public static String currencyCode = null;
    public static boolean fullVersionPurchased = false;
    /**
     * This is a boxed Boolean, so unboxing it throws NullPointerException if it is ever set to
     * null.
     */
    public static Boolean fullVersionEnabled = false;
    public static boolean notificationSoundMuted = false;
    public static boolean developerMode = false;
}
