package de.telneto.lovestruckinnewyork.data.prefs;

/**
 * Contract for developer options: the mode switch, autorun, message and response delays, skipping
 * special words, server endpoint choice, a static busy time with its own switch, and a
 * full-version switch.
 */
public interface DeveloperSettings {
    boolean isDeveloperModeEnabled();

    void setDeveloperModeEnabled(boolean enabled);

    boolean isAutorun();

    void setAutorun(boolean autorun);

    int getDelayMessage();

    void setDelayMessage(int delay);

    int getDelayResponse();

    void setDelayResponse(int delay);

    boolean isSkipSpecialWords();

    void setSkipSpecialWords(boolean enabled);

    ServerEndpoint getEndpointSource();

    void setEndpointSource(ServerEndpoint serverEndpoint);

    int getStaticBusyTime();

    void setStaticBusyTime(int time);

    boolean isStaticBusyTimeEnabled();

    void setStaticBusyTimeEnabled(boolean enabled);

    boolean isFullVersionEnabled();

    void setFullVersionEnabled(boolean enabled);
}
