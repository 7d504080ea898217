package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettings;
import de.telneto.lovestruckinnewyork.data.prefs.PurchaseStore;
import de.telneto.lovestruckinnewyork.data.prefs.UserProfile;

public class UserPrefsImpl implements UserPrefs{

    /* Member Variables */

    private UserProfile userStore;
    private PurchaseStore cacheStore;
    private DeveloperSettings cache;

    /* Constructors */

    public UserPrefsImpl(UserProfile userStore,
                         PurchaseStore cacheStore,
                         DeveloperSettings cache) {
        this.userStore = userStore;
        this.cacheStore = cacheStore;
        this.cache = cache;
    }

    /* Accessors */

    @Override
    public String getUserName() {
        return userStore.getUserName();
    }

    @Override
    public void setUserName(String userName) {
        userStore.setUserName(userName);
    }

    @Override
    public void setCurrentChapter(int chapter) {
        // Sets AppConfig.currentChapter and stores the same value as the last chapter.
        AppConfig.currentChapter = chapter;
        userStore.setLastChapter(chapter);
    }

    @Override
    public void setFullVersionPurchased(boolean purchased) {
        // AppConfig.fullVersionPurchased is set together with the stored purchase flag so that both
        // hold the same value.
        AppConfig.fullVersionPurchased = purchased;
        cacheStore.setPurchased(purchased);
    }

    @Override
    public void loadAppState() {
        // Runs restoreAppState on a new thread. That method reads stored flags back into AppConfig
        // and writes nothing to storage.
        new Thread(SettingsSyncTask.create(this)).start();
    }

    final void restoreAppState() {
        AppConfig.fullVersionPurchased = cacheStore.isPurchased();
        // fullVersionEnabled is read from the full-version flag, the same field
        // SettingsStoreImpl.isFullVersionEnabled loads.
        AppConfig.fullVersionEnabled = cache.isFullVersionEnabled();
    }
}
