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
    public void setFontSize(int fontSize) {
        // Sets AppConfig.currentChapter and stores the same value as the last chapter.
        AppConfig.currentChapter = fontSize;
        userStore.setLastChapter(fontSize);
    }

    @Override
    public void setMusicEnabled(boolean enabled) {
        // AppConfig.fullVersionPurchased is set together with the stored purchase flag so that both
        // hold the same value.
        AppConfig.fullVersionPurchased = enabled;
        cacheStore.setPurchased(enabled);
    }

    @Override
    public void saveSettings() {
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
