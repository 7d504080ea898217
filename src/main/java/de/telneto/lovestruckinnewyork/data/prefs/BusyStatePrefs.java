/*
 * Keeps a busy-until timestamp and the last processed story position in shared preferences,
 * separately for each supported language. The language is appended to each key, so languages never
 * share this state. The position is stored as a Gson JSON string and decoded back into a
 * StoryPosition on read.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

import android.content.Context;

import com.prefs.store.PreferencesProvider;
import com.google.gson.Gson;

import de.telneto.lovestruckinnewyork.helpers.LanguageUtils;
import de.telneto.lovestruckinnewyork.model.StoryPosition;

public class BusyStatePrefs implements BusyStateStore {

    private Context context;

    public BusyStatePrefs(Context context) {
        this.context = context;
    }

    @Override
    public long getBusyUntil() {
        // Returns 0 when nothing is stored for the current language.
        return new PreferencesProvider(context).getLong("key_busy_until_" + LanguageUtils.getSupportedLanguage(context), 0);
    }

    @Override
    public void setBusyUntil(long busyUntil) {
        new PreferencesProvider(context).getEditor().putLong("key_busy_until_" + LanguageUtils.getSupportedLanguage(context), busyUntil).apply();
    }

    @Override
    public StoryPosition getLastElement() {
        String json = new PreferencesProvider(context).getString("key_last_element_processed_" + LanguageUtils.getSupportedLanguage(context), "");
        // An empty string means no position was saved for this language yet, so callers receive
        // null and must handle it.
        if (json.isEmpty()) {
            return null;
        } else {
            return new Gson().fromJson(json, StoryPosition.class);
        }
    }

    @Override
    public void setLastElement(StoryPosition element) {
        String json = new Gson().toJson(element, StoryPosition.class);
        new PreferencesProvider(context).getEditor().putString("key_last_element_processed_" + LanguageUtils.getSupportedLanguage(context), json).apply();
    }
}
