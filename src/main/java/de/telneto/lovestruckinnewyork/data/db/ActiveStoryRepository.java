/*
 * Loads story data from the ActiveAndroid database for the device's supported language and cleans
 * up stored story elements. Both getters resolve the language through the context on each call.
 * Elements are also filtered by the static AppConfig chapter and developer-mode values, so
 * whatever those hold at call time decides what is loaded. removeDuplicates prunes a loaded list
 * and deletes the rejected rows, while clearDeveloperElements deletes developer rows inside one
 * transaction.
 */
package de.telneto.lovestruckinnewyork.data.db;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.helpers.LanguageUtils;
import de.telneto.lovestruckinnewyork.model.Story;
import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActiveStoryRepository implements StoryRepository {

    /**
     * Used only to resolve the supported language on each query.
     */
    Context context;

    public ActiveStoryRepository(Context context) {
        this.context = context;
    }

    @Override
    public List<StoryElement> getStoryElements() {
        String language = LanguageUtils.getSupportedLanguage(context);

        // Only elements of the current start chapter and language. When AppConfig.developerMode is
        // set, only rows with developer_mode = 1 match. Otherwise only rows where it is 0 or NULL
        // match, so the two sets never mix.
        List<StoryElement> elements = new Select()
                .from(StoryElement.class)

                .where("chapter_index = ?", AppConfig.currentChapter)
                .where("language = ?", language)
                .where("(developer_mode" + (AppConfig.developerMode ? " = 1)" : " IS NULL OR developer_mode = 0)"))
                .execute();
        return elements;
    }

    @Override
    public Story getStory() {
        String language = LanguageUtils.getSupportedLanguage(context);
        Story story = new Select()
                .from(Story.class)
                .where("language = ?", language)
                .executeSingle();
        // When no row exists for the language, a new Story built for that language is returned
        // instead of null.
        return story == null ? new Story(language) : story;
    }

    @Override
    public List<StoryElement> removeDuplicates(List<StoryElement> elementList) {
        List<Long> idsToDelete = new ArrayList<Long>();
        List<StoryElement> validElements = new ArrayList<StoryElement>();
        // Nulls are stripped from the caller's list in place, so the passed list is changed as
        // well as the new list being returned.
        elementList.removeAll(Collections.singleton(null));
        for (StoryElement element : elementList) {
            // An element with neither content nor a response map counts as empty, so it is queued
            // for deletion and left out of the result.
            if (element.getContent() == null && element.getResponseMap() == null) {
                idsToDelete.add(element.getId());
            } else if (!validElements.contains(element)) {
                validElements.add(element);
            } else {
                idsToDelete.add(element.getId());
            }
        }

        // empty and duplicate elements are removed from the database
        for (long id : idsToDelete) {
            // Each delete is its own call and is not wrapped in a transaction, unlike
            // clearDeveloperElements.
            StoryElement.delete(StoryElement.class, id);
        }
        return validElements;
    }

    @Override
    public void clearDeveloperElements() {
        // The delete commits only if setTransactionSuccessful is reached. If it throws,
        // endTransaction in the finally block ends the transaction without marking it successful.
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(StoryElement.class)
                    .where("developer_mode = ?", true)
                    .execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }
}
