/*
 * Maps each preference-store interface to its Prefs implementation, built from the application
 * Context. All seven methods create a new object on every call and keep no state, so any sharing
 * of one instance has to come from the caller. BusyStateStoreFactory reaches
 * provideBusyStateStore, and StorageModule's methods take several of these stores as input.
 */
package de.telneto.lovestruckinnewyork.di;

import android.content.Context;

import de.telneto.lovestruckinnewyork.data.prefs.BusyStatePrefs;
import de.telneto.lovestruckinnewyork.data.prefs.BusyStateStore;
import de.telneto.lovestruckinnewyork.data.prefs.ChapterFinishedPrefs;
import de.telneto.lovestruckinnewyork.data.prefs.ChapterFinishedStore;
import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettings;
import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettingsPrefs;
import de.telneto.lovestruckinnewyork.data.prefs.InterstitialStore;
import de.telneto.lovestruckinnewyork.data.prefs.InterstitialStorePrefs;
import de.telneto.lovestruckinnewyork.data.prefs.PurchasePrefs;
import de.telneto.lovestruckinnewyork.data.prefs.PurchaseStore;
import de.telneto.lovestruckinnewyork.data.prefs.SoundSetting;
import de.telneto.lovestruckinnewyork.data.prefs.SoundSettingPrefs;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfile;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfilePrefs;

public class NetworkModule {

    /**
     * The resulting InterstitialStore is the input that StorageModule.provideTimeStore expects.
     */
    InterstitialStore provideInterstitialStore(Context appContext) {
        return new InterstitialStorePrefs(appContext);
    }

    UserProfile provideUserProfile(Context appContext) {
        return new UserProfilePrefs(appContext);
    }

    PurchaseStore providePurchaseStore(Context appContext) {
        return new PurchasePrefs(appContext);
    }

    SoundSetting provideSoundSetting(Context appContext) {
        return new SoundSettingPrefs(appContext);
    }

    /**
     * DeveloperSettings is taken by both provideUserPrefs and provideSettingsStore in
     * StorageModule.
     */
    DeveloperSettings provideDeveloperSettings(Context appContext) {
        return new DeveloperSettingsPrefs(appContext);
    }

    ChapterFinishedStore provideChapterFinishedStore(Context appContext) {
        return new ChapterFinishedPrefs(appContext);
    }

    BusyStateStore provideBusyStateStore(Context appContext) {
        return new BusyStatePrefs(appContext);
    }
}
