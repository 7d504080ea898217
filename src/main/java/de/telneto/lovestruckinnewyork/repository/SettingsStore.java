/*
 * Declares developer and playback settings: message and response delays, autorun, static busy time
 * and its switch, special-word skipping, full version, developer mode and the server endpoint.
 */
package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;

public interface SettingsStore {
    void setDelayMessage(int delayMessage);

    void setEndpointSource(ServerEndpoint serverEndpoint);

    void setDeveloperModeEnabled(boolean developerModeEnabled);

    boolean isDeveloperModeEnabled();

    void setDelayResponse(int delayResponse);

    void setAutorun(boolean autorun);

    boolean isAutorun();

    /**
     * SettingsStoreImpl treats -1 as its not-loaded marker, so setting -1 makes the next get read
     * storage again.
     */
    int getDelayMessage();

    void setStaticBusyTime(int staticBusyTime);

    void setSkipSpecialWords(boolean skipSpecialWords);

    int getDelayResponse();

    void setStaticBusyTimeEnabled(boolean staticBusyTimeEnabled);

    void setFullVersionEnabled(boolean fullVersionEnabled);

    boolean isSkipSpecialWords();

    ServerEndpoint getEndpointSource();

    boolean isStaticBusyTimeEnabled();

    int getStaticBusyTime();

    boolean isFullVersionEnabled();
}
