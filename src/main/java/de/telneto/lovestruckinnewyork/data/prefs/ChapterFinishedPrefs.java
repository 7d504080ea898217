/*
 * Records in shared preferences whether each chapter is marked finished, using one boolean key per
 * chapter id. Chapters that were never written read as false.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

import android.content.Context;

import com.prefs.store.PreferencesProvider;

public class ChapterFinishedPrefs implements ChapterFinishedStore {

    /**
     * The chapter id is appended directly, so chapter 3 maps to key_logged_finished_chapter_3.
     * These keys are not split by language.
     */
    private final String keyPrefix = "key_logged_finished_chapter_";

    Context context;

    public ChapterFinishedPrefs(Context context) {
        this.context = context;
    }

    @Override
    public void setChapterFinished(int chapterId, boolean finished) {
        new PreferencesProvider(context).getEditor().putBoolean(keyPrefix + chapterId, finished).apply();
    }

    @Override
    public boolean isChapterFinished(int chapterId) {
        return new PreferencesProvider(context).getBoolean(keyPrefix + chapterId, false);
    }
}
