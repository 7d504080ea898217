/*
 * Holds the App instance so factories can hand it out through getApp.
 */
package de.telneto.lovestruckinnewyork.application;

public class AppModule {

    private final App app;

    public AppModule(App app){
        this.app = app;
    }

    public App getApp() {
        return app;
    }
}
