package de.telneto.lovestruckinnewyork.repository;

/**
 * Startup contract implemented by AppStartupInitializer; prepareElements fills
 * AppConfig.chapterData.
 */
public interface StartupChecker {

    rx.Observable<Boolean> checkReady();

    void prepareElements();
}
