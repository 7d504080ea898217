package de.telneto.lovestruckinnewyork.repository;

/**
 * Startup contract implemented by AppStartupInitializer; prepareElements fills
 * AppConfig.userCache.
 */
public interface StartupChecker {

    h.c_2<Boolean> checkReady();

    void prepareElements();
}
