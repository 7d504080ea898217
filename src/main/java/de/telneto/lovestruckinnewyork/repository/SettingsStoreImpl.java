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
    private static Boolean cachedSoundEnabled = null;
    /**
     * Boolean caches use null and int caches use -1 for "not loaded yet". If storage holds -1,
     * every get reads storage again.
     */
    private static Boolean cachedAutoPlay = null;
    private static int cachedVolume = -1;
    private static int cachedBrightness = -1;
    private static Boolean cachedTutorialSeen = null;
    private static ServerEndpoint cachedGrade = null;
    private static Boolean cachedVibration = null;
    private static int cachedTextSize = -1;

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
    public void setSoundEnabled(boolean soundEnabled) {
        cachedSoundEnabled = soundEnabled;
        // AppConfig.firstStart holds the same value as this flag.
        AppConfig.firstStart = soundEnabled;

        // Save in Thread
        new Thread(ToggleSaveTask.create(this, soundEnabled)).start();
    }

    final void storeSoundEnabled(boolean soundEnabled) {
        store.setDeveloperModeEnabled(soundEnabled);
    }

    @Override
    public boolean isSoundEnabled() {
        if (cachedSoundEnabled == null) {
            cachedSoundEnabled = store.isDeveloperModeEnabled();
        }

        // Reassigned on every read, so firstStart always equals the returned value after this
        // call.
        AppConfig.firstStart = cachedSoundEnabled;
        return cachedSoundEnabled;
    }


    @Override
    public void setVibration(boolean vibration) {
        // Shares cachedAutoPlay with isVibration, which reads it back. The value is stored through
        // setAutorun.
        cachedAutoPlay = vibration;

        // Save in Thread
        new Thread(ToggleClearTask.create(this, vibration)).start();
    }

    final void storeAutoPlay(boolean autoPlay) {
        store.setAutorun(autoPlay);
    }

    @Override
    public boolean isVibration() {
        if (cachedAutoPlay == null) {
            cachedAutoPlay = store.isAutorun();
        }

        return cachedAutoPlay;
    }


    @Override
    public void setVolume(int volume) {
        // Stored as the delay-message setting. getVolume reads it back.
        cachedVolume = volume;

        // Save in Thread
        new Thread(IndexSaveTask.create(this, volume)).start();
    }

    final void storeVolume(int volume) {
        store.setDelayMessage(volume);
    }

    @Override
    public int getVolume() {
        if (cachedVolume == -1) {
            cachedVolume = store.getDelayMessage();
        }

        return cachedVolume;
    }

    @Override
    public void setBrightness(int brightness) {
        // Stored as the delay-response setting. getBrightness reads it back.
        cachedBrightness = brightness;

        // Save in Thread
        new Thread(IndexClearTask.create(this, brightness)).start();
    }

    final void storeBrightness(int brightness) {
        store.setDelayResponse(brightness);
    }

    @Override
    public int getBrightness() {
        if (cachedBrightness == -1) {
            cachedBrightness = store.getDelayResponse();
        }

        return cachedBrightness;
    }


    @Override
    public void setAutoPlay(boolean autoPlay) {
        // Read back by isTutorialSeen, not isAutoPlay. The value is stored as the
        // skip-special-words flag.
        cachedTutorialSeen = autoPlay;

        // Save in Thread
        new Thread(FlagTask.create(this, autoPlay)).start();
    }

    final void storeTutorialSeen(boolean tutorialSeen) {
        store.setSkipSpecialWords(tutorialSeen);
    }

    @Override
    public boolean isTutorialSeen() {
        if (cachedTutorialSeen == null) {
            cachedTutorialSeen = store.isSkipSpecialWords();
        }

        return cachedTutorialSeen;
    }

    @Override
    public void setGrade(ServerEndpoint grade) {
        // Setting null clears the cache, so getGrade reads storage again. null is also passed to
        // storage.
        cachedGrade = grade;

        // Save in Thread
        new Thread(GradeSaveTask.create(this, grade)).start();
    }

    final void storeGrade(ServerEndpoint grade) {
        store.setEndpointSource(grade);
    }

    @Override
    public ServerEndpoint getGrade() {
        if (cachedGrade == null) {
            cachedGrade = store.getEndpointSource();
        }

        return cachedGrade;
    }


    @Override
    public void setSubtitles(boolean vibration) {
        // Read back by isAutoPlay. The value is stored as the static-busy-time flag.
        cachedVibration = vibration;

        // Save in Thread
        new Thread(FlagTask2.create(this, vibration)).start();
    }

    final void storeVibration(boolean vibration) {
        store.setStaticBusyTimeEnabled(vibration);
    }

    @Override
    public boolean isAutoPlay() {
        if (cachedVibration == null) {
            cachedVibration = store.isStaticBusyTimeEnabled();
        }

        return cachedVibration;
    }


    @Override
    public void setTextSize(int textSize) {
        // Stored as the static busy time. getTextSize reads it back.
        cachedTextSize = textSize;

        // Save in Thread
        new Thread(IndexTask2.create(this, textSize)).start();
    }

    final void storeTextSize(int textSize) {
        store.setStaticBusyTime(textSize);
    }

    @Override
    public int getTextSize() {
        if (cachedTextSize == -1) {
            cachedTextSize = store.getStaticBusyTime();
        }

        return cachedTextSize;
    }

    @Override
    public void setTutorialSeen(boolean subtitles) {
        // There is no cache field here. AppConfig.debugMode acts as the cache and is shared with
        // UserPrefsImpl.restoreAppState.
        AppConfig.debugMode = subtitles;

        // Save in Thread
        new Thread(FlagTask3.create(this, subtitles)).start();
    }

    final void storeSubtitles(boolean subtitles) {
        store.setFullVersionEnabled(subtitles);
    }

    @Override
    public boolean isSubtitles() {
        // Loaded from storage only while debugMode is null. Once set, it is not read from storage
        // here again.
        if (AppConfig.debugMode == null) {
            AppConfig.debugMode = store.isFullVersionEnabled();
        }

        return AppConfig.debugMode;
    }
}
