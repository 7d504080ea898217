/*
 * Resolves the device's language code against the app's list of supported languages.
 */
package de.telneto.lovestruckinnewyork.helpers;

import android.content.Context;

import de.telneto.lovestruckinnewyork.R;

public class LanguageUtils {

    /**
     * Returns the device language only if it exactly matches an entry of
     * R.array.available_languages, otherwise "en". For example, a device in "fr" with the list
     * {en, de, es} yields "en". Only the language part of the locale is compared,
     * case-sensitively.
     */
    public static String getSupportedLanguage(Context context) {
        final String defaultLanguage = "en";
        final String deviceLanguage = context.getResources().getConfiguration().locale.getLanguage();
        String deviceLanguageIsSupported = defaultLanguage;

        for( String supportedLanguage : context.getResources().getStringArray(R.array.available_languages) )
        {
            if( supportedLanguage.equals( deviceLanguage ) ) {
                deviceLanguageIsSupported = deviceLanguage;
                break;
            }
        }
        return deviceLanguageIsSupported;
    }

    public static String getDeviceLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

}
