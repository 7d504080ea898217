package de.telneto.lovestruckinnewyork.application;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide mutable state: every field is static and starts at these defaults.
 */
public class AppConfig {
    public static Map<String, Object> sessionCache = null;
    public static Map<String, Object> userCache = null;
    public static int startPage = 1;
    /**
     * 3500 ms is 3.5 seconds.
     */
    public static int requestTimeoutMillis = 3500;
    public static int responseDelayMillis = 600;
    /**
     * 24 hours is one day.
     */
    public static int cacheHours = 24;
    public static int refreshMinutes = 60;
    public static int maxRetries = 5;
    public static String systemMessageLabel = "Systemmeldung anzeigen";
    public static String minuteSuffix = " MIN";
    public static String nameKey = "NAME";
    public static HashMap<String, String> profileFields = null;
    public static String currentUser = null;
    public static boolean loggedIn = false;
    /**
     * Boxed Boolean, so assigning null makes any unboxing throw.
     */
    public static Boolean debugMode = false;
    public static boolean premiumEnabled = false;
    public static boolean firstStart = false;
}
