/*
 * Declares what the activity-level component offers. inject() fills a MainActivity's fields, and
 * each getter returns one object the activity layer can use, such as the Context, the event logger
 * or a repository.
 */
package de.telneto.lovestruckinnewyork.activity;

import android.content.Context;

import de.telneto.lovestruckinnewyork.repository.AudioToggle;
import de.telneto.lovestruckinnewyork.repository.EventLogger;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;

public interface ActivityComponent {
    /**
     * Sets the activity's injectable fields in place and returns nothing, so the caller keeps
     * using the same activity object.
     */
    void inject(MainActivity activity);

    Context getContext();

    EventLogger getEventLogger();

    AudioToggle getAudioToggle();

    StoryElementRepo getStoryElementRepo();

    StartupChecker getStartupChecker();

    UserPrefs getUserPrefs();

    StoryProgress getStoryProgress();

    SettingsStore getSettingsStore();
}
