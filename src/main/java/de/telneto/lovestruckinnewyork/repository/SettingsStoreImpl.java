package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.application.AppConfig;
import de.telneto.lovestruckinnewyork.data.prefs.DeveloperSettings;
import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;

/**
 * Saves the current app settings.
 * Uses a memory cache and saves the value on a background thread.
 */
public class SettingsStoreImpl implements SettingsStore {

    /* Static Variables */

    // Store the value across entity instances
    private static Boolean cachedDeveloperModeEnabled = null;
    /**
     * Boolean caches use null and int caches use -1 for "not loaded yet". If storage holds -1,
     * every get reads storage again.
     */
    private static Boolean cachedAutorun = null;
    private static int cachedDelayMessage = -1;
    private static int cachedDelayResponse = -1;
    private static Boolean cachedSkipSpecialWords = null;
    private static ServerEndpoint cachedEndpointSource = null;
    private static Boolean cachedStaticBusyTimeEnabled = null;
    private static int cachedStaticBusyTime = -1;

    /* Member Variables */

    private DeveloperSettings store;

    /* Constructors */

    public SettingsStoreImpl(DeveloperSettings store) {
        // The store is written only from the background save threads. Getters read it on the
        // calling thread.
        this.store = store;
    }

    /* Accessors */

    @Override
    public void setDeveloperModeEnabled(boolean developerModeEnabled) {
        cachedDeveloperModeEnabled = developerModeEnabled;
        // AppConfig.developerMode holds the same value as this flag.
        AppConfig.developerMode = developerModeEnabled;

        // Save in Thread
        new Thread(ToggleSaveTask.create(this, developerModeEnabled)).start();
    }

    final void storeDeveloperModeEnabled(boolean developerModeEnabled) {
        store.setDeveloperModeEnabled(developerModeEnabled);
    }

    @Override
    public boolean isDeveloperModeEnabled() {
        if (cachedDeveloperModeEnabled == null) {
            cachedDeveloperModeEnabled = store.isDeveloperModeEnabled();
        }

        // Reassigned on every read, so developerMode always equals the returned value after this
        // call.
        AppConfig.developerMode = cachedDeveloperModeEnabled;
        return cachedDeveloperModeEnabled;
    }


    @Override
    public void setAutorun(boolean autorun) {
        cachedAutorun = autorun;

        // Save in Thread
        new Thread(ToggleClearTask.create(this, autorun)).start();
    }

    final void storeAutorun(boolean autorun) {
        store.setAutorun(autorun);
    }

    @Override
    public boolean isAutorun() {
        if (cachedAutorun == null) {
            cachedAutorun = store.isAutorun();
        }

        return cachedAutorun;
    }


    @Override
    public void setDelayMessage(int delayMessage) {
        cachedDelayMessage = delayMessage;

        // Save in Thread
        new Thread(IndexSaveTask.create(this, delayMessage)).start();
    }

    final void storeDelayMessage(int delayMessage) {
        store.setDelayMessage(delayMessage);
    }

    @Override
    public int getDelayMessage() {
        if (cachedDelayMessage == -1) {
            cachedDelayMessage = store.getDelayMessage();
        }

        return cachedDelayMessage;
    }

    @Override
    public void setDelayResponse(int delayResponse) {
        cachedDelayResponse = delayResponse;

        // Save in Thread
        new Thread(IndexClearTask.create(this, delayResponse)).start();
    }

    final void storeDelayResponse(int delayResponse) {
        store.setDelayResponse(delayResponse);
    }

    @Override
    public int getDelayResponse() {
        if (cachedDelayResponse == -1) {
            cachedDelayResponse = store.getDelayResponse();
        }

        return cachedDelayResponse;
    }


    @Override
    public void setSkipSpecialWords(boolean skipSpecialWords) {
        cachedSkipSpecialWords = skipSpecialWords;

        // Save in Thread
        new Thread(FlagTask.create(this, skipSpecialWords)).start();
    }

    final void storeSkipSpecialWords(boolean skipSpecialWords) {
        store.setSkipSpecialWords(skipSpecialWords);
    }

    @Override
    public boolean isSkipSpecialWords() {
        if (cachedSkipSpecialWords == null) {
            cachedSkipSpecialWords = store.isSkipSpecialWords();
        }

        return cachedSkipSpecialWords;
    }

    @Override
    public void setEndpointSource(ServerEndpoint endpointSource) {
        // Setting null clears the cache, so getEndpointSource reads storage again. null is also
        // passed to storage.
        cachedEndpointSource = endpointSource;

        // Save in Thread
        new Thread(GradeSaveTask.create(this, endpointSource)).start();
    }

    final void storeEndpointSource(ServerEndpoint endpointSource) {
        store.setEndpointSource(endpointSource);
    }

    @Override
    public ServerEndpoint getEndpointSource() {
        if (cachedEndpointSource == null) {
            cachedEndpointSource = store.getEndpointSource();
        }

        return cachedEndpointSource;
    }


    @Override
    public void setStaticBusyTimeEnabled(boolean staticBusyTimeEnabled) {
        cachedStaticBusyTimeEnabled = staticBusyTimeEnabled;

        // Save in Thread
        new Thread(FlagTask2.create(this, staticBusyTimeEnabled)).start();
    }

    final void storeStaticBusyTimeEnabled(boolean staticBusyTimeEnabled) {
        store.setStaticBusyTimeEnabled(staticBusyTimeEnabled);
    }

    @Override
    public boolean isStaticBusyTimeEnabled() {
        if (cachedStaticBusyTimeEnabled == null) {
            cachedStaticBusyTimeEnabled = store.isStaticBusyTimeEnabled();
        }

        return cachedStaticBusyTimeEnabled;
    }


    @Override
    public void setStaticBusyTime(int staticBusyTime) {
        cachedStaticBusyTime = staticBusyTime;

        // Save in Thread
        new Thread(IndexTask2.create(this, staticBusyTime)).start();
    }

    final void storeStaticBusyTime(int staticBusyTime) {
        store.setStaticBusyTime(staticBusyTime);
    }

    @Override
    public int getStaticBusyTime() {
        if (cachedStaticBusyTime == -1) {
            cachedStaticBusyTime = store.getStaticBusyTime();
        }

        return cachedStaticBusyTime;
    }

    @Override
    public void setFullVersionEnabled(boolean fullVersionEnabled) {
        // There is no cache field here. AppConfig.fullVersionEnabled acts as the cache and is
        // shared with UserPrefsImpl.restoreAppState.
        AppConfig.fullVersionEnabled = fullVersionEnabled;

        // Save in Thread
        new Thread(FlagTask3.create(this, fullVersionEnabled)).start();
    }

    final void storeFullVersionEnabled(boolean fullVersionEnabled) {
        store.setFullVersionEnabled(fullVersionEnabled);
    }

    @Override
    public boolean isFullVersionEnabled() {
        // Loaded from storage only while fullVersionEnabled is null. Once set, it is not read from
        // storage here again.
        if (AppConfig.fullVersionEnabled == null) {
            AppConfig.fullVersionEnabled = store.isFullVersionEnabled();
        }

        return AppConfig.fullVersionEnabled;
    }
}
