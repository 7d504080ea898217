package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;

/**
 * Each setter's value is read back through a getter. See SettingsStoreImpl for which setter and
 * getter share a cache.
 */
public interface SettingsStore {
    void setVolume(int volume);

    void setGrade(ServerEndpoint serverEndpoint);

    void setSoundEnabled(boolean soundEnabled);

    boolean isSoundEnabled();

    void setBrightness(int brightness);

    void setVibration(boolean vibration);

    boolean isVibration();

    int getVolume();

    void setTextSize(int textSize);

    void setAutoPlay(boolean autoPlay);

    int getBrightness();

    void setSubtitles(boolean subtitles);

    void setTutorialSeen(boolean tutorialSeen);

    boolean isTutorialSeen();

    ServerEndpoint getGrade();

    boolean isAutoPlay();

    int getTextSize();

    boolean isSubtitles();
}
