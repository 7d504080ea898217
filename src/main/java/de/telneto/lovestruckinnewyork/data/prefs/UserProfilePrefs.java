/*
 * Stores the user name and the last chapter used in shared preferences. The name uses one global
 * key. The chapter key carries the supported language and, when AppConfig.developerMode is set, a
 * developer suffix, so normal and developer progress never overwrite each other. The getter and
 * setter must run under the same mode value to address the same key.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

import android.content.Context;

import com.prefs.store.PreferencesProvider;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.helpers.LanguageUtils;

public class UserProfilePrefs implements UserProfile {

    private final String userNameKey = "key_user_name";
    private final String lastChapterKeyPrefix = "key_last_chapter_used_";

    private final String developerModeSuffix = "_DEVELOPER_MODE";

    Context context;

    public UserProfilePrefs(Context context) {
        this.context = context;
    }

    @Override
    public String getUserName() {
        // Returns an empty string when no name has been stored.
        return new PreferencesProvider(context).getString(userNameKey, "");
    }

    @Override
    public void setUserName(String userName) {
        new PreferencesProvider(context).getEditor().putString(userNameKey, userName).apply();
    }

    @Override
    public int getLastChapter() {
        String language = LanguageUtils.getSupportedLanguage(context);
        // The last chapter is kept per language, under a separate key while AppConfig.developerMode
        // is set. Example: key_last_chapter_used_<language> versus
        // key_last_chapter_used_<language>_DEVELOPER_MODE. Both default to chapter 1.
        return (!AppConfig.developerMode) ?
                new PreferencesProvider(context).getInt(lastChapterKeyPrefix + language, 1) :
                new PreferencesProvider(context).getInt(lastChapterKeyPrefix + language + developerModeSuffix, 1);
    }

    @Override
    public void setLastChapter(int chapter) {
        String language = LanguageUtils.getSupportedLanguage(context);
        // Uses the same key selection as getLastChapter, so the two methods must be changed
        // together or values will be written where they are never read.
        if (!AppConfig.developerMode) {
            new PreferencesProvider(context).getEditor().putInt(lastChapterKeyPrefix + language, chapter).apply();
        } else {
            new PreferencesProvider(context).getEditor().putInt(lastChapterKeyPrefix + language + developerModeSuffix, chapter).apply();
        }
    }
}
