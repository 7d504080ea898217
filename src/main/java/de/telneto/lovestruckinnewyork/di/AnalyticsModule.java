/*
 * Maps StoryRepository and LogRepository to the Active implementations and builds a new object on
 * each call. StoryRepositoryFactory and LogRepositoryFactory call these methods.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import de.telneto.lovestruckinnewyork.data.db.ActiveLogRepository;
import de.telneto.lovestruckinnewyork.data.db.ActiveStoryRepository;
import de.telneto.lovestruckinnewyork.data.db.LogRepository;
import de.telneto.lovestruckinnewyork.data.db.StoryRepository;

public class AnalyticsModule {

    StoryRepository provideStoryRepository(Context appContext) {
        return new ActiveStoryRepository(appContext);
    }

    LogRepository provideLogRepository() {
        return new ActiveLogRepository();
    }

}
