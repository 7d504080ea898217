/*
 * Captures the developer-mode flag as passed to setDeveloperModeEnabled, so that later changes do
 * not alter the value this task saves.
 */
package de.telneto.lovestruckinnewyork.repository;

/**
 * Passes the developer-mode flag to SettingsStoreImpl.storeDeveloperModeEnabled on a background
 * thread.
 */
final class ToggleSaveTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final boolean developerModeEnabled;

    private ToggleSaveTask(SettingsStoreImpl owner, boolean developerModeEnabled) {
        this.owner = owner;
        this.developerModeEnabled = developerModeEnabled;
    }

    public static Runnable create(SettingsStoreImpl owner, boolean developerModeEnabled) {
        return new ToggleSaveTask(owner, developerModeEnabled);
    }

    @Override
    public void run() {
        // The static cache and AppConfig.developerMode already hold this value before this runs.
        owner.storeDeveloperModeEnabled(developerModeEnabled);
    }
}
