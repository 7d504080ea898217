/*
 * Runs UserPrefsImpl.restoreAppState on the thread that loadAppState starts, so AppConfig's
 * purchase flags are filled in later.
 */
package de.telneto.lovestruckinnewyork.repository;

final class SettingsSyncTask implements Runnable {
    private final UserPrefsImpl owner;

    private SettingsSyncTask(UserPrefsImpl owner) {
        this.owner = owner;
    }

    public static Runnable create(UserPrefsImpl owner) {
        return new SettingsSyncTask(owner);
    }

    @Override
    public void run() {
        owner.restoreAppState();
    }
}
