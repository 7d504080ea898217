/*
 * Collects the modules and parent component for an activity component and assembles a
 * StoryComponentImpl from them. The setters return the builder so calls can be chained. build()
 * then requires mainModule and appComponent, and fills any of the four other modules that are
 * unset with a new default instance.
 */
package de.telneto.lovestruckinnewyork.activity;

import de.telneto.lovestruckinnewyork.application.AppComponent;
import de.telneto.lovestruckinnewyork.di.AnalyticsModule;
import de.telneto.lovestruckinnewyork.di.AppModule;
import de.telneto.lovestruckinnewyork.di.NetworkModule;
import de.telneto.lovestruckinnewyork.di.StorageModule;

public final class ActivityComponentBuilder {
    ActivityModule mainModule;
    private AppComponent appComponent;
    StorageModule storageModule;
    AppModule utilsModule;
    NetworkModule networkModule;
    AnalyticsModule analyticsModule;

    /**
     * Package-private, so a builder can only be created from within this package.
     */
    ActivityComponentBuilder() {
    }

    public ActivityComponent build() {
        // mainModule is checked first, so when it is missing none of the other modules are
        // defaulted.
        if (mainModule == null) {
            throw new IllegalStateException("mainModule must be set");
        }
        if (storageModule == null) {
            this.storageModule = new StorageModule();
        }

        if (utilsModule == null) {
            this.utilsModule = new AppModule();
        }

        if (networkModule == null) {
            this.networkModule = new NetworkModule();
        }

        if (analyticsModule == null) {
            this.analyticsModule = new AnalyticsModule();
        }
        // Checked after the defaults are filled, so a failure here still leaves the four module
        // fields set on this builder.
        if (appComponent == null) {
            throw new IllegalStateException("appComponent must be set");
        }

        return new StoryComponentImpl(this);
    }

    public ActivityComponentBuilder setMainModule(ActivityModule mainModule) {
        if (mainModule == null) {
            throw new NullPointerException("mainModule");
        }

        this.mainModule = mainModule;
        return this;
    }

    public ActivityComponentBuilder setAppComponent(AppComponent appComponent) {
        if (appComponent == null) {
            throw new NullPointerException("appComponent");
        }

        this.appComponent = appComponent;
        return this;
    }
}
