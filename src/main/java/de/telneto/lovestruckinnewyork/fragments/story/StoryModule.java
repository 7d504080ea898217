/*
 * Supplies the story screen's presenter and Handler; the view given to the constructor is kept and
 * wired into every presenter built here, together with the six store objects passed to
 * providePresenter.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.os.Handler;

import dagger.Module;
import dagger.Provides;
import de.telneto.lovestruckinnewyork.repository.EventLogger;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;

@Module
public class StoryModule {
    StoryFragmentCallbacks view;

    public StoryModule(StoryFragmentCallbacks view) {
        this.view = view;
    }

    @Provides
    StoryPresenterContract providePresenter(StartupChecker startupChecker, StoryElementRepo elementRepository, UserPrefs userPrefs, EventLogger eventLogger, StoryProgress storyProgress, SettingsStore settingsStore) {
        return new StoryPresenter(view, startupChecker, elementRepository, userPrefs, eventLogger, storyProgress, settingsStore);
    }

    @Provides
    Handler provideHandler() {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // run on a thread that has one, such as the main thread.
        return new Handler();
    }
}
