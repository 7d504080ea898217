/*
 * Creates the objects that belong to one MainActivity: the presenter, an alarm scheduler and a
 * purchase manager, each built around the activity passed to the constructor. The
 * ActivityModule_Provide... factories in this package call these methods through a module
 * instance, one call per get().
 */
package de.telneto.lovestruckinnewyork.activity;

import android.content.Context;

import de.telneto.lovestruckinnewyork.billing.AndroidAlarmScheduler;
import de.telneto.lovestruckinnewyork.billing.AlarmScheduler;
import de.telneto.lovestruckinnewyork.billing.PurchaseManager;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;
import de.telneto.lovestruckinnewyork.repository.TimeStore;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;

/**
 * Provides the main activity's dependencies.
 */
public class ActivityModule {
    MainActivity activity;
    Context context;

    public ActivityModule(MainActivity activity) {
        this.activity = activity;
        // The activity doubles as the Context, so both fields refer to the same object.
        this.context = activity;
    }

    Context getContext() {
        return context;
    }

    /**
     * Each call builds a new MainPresenter, passing the activity first and then the parameters in
     * the order received.
     */
    MainView provideMainView(UserPrefs storyStore, TimeStore storyLimiter, StoryElementRepo shareHelper, StartupChecker navigator, AudioToggle dialogHelper, StoryProgress clock, SettingsStore settingsStore) {
        return new MainPresenter(activity, storyStore, storyLimiter, shareHelper, navigator, dialogHelper, clock, settingsStore);
    }

    AlarmScheduler provideMediaDao() {
        return new AndroidAlarmScheduler(activity);
    }

    PurchaseManager provideStoryDao() {
        return new PurchaseManager(activity);
    }
}
