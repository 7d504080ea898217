package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;

/**
 * Started by setGrade. It passes the endpoint, which may be null, to storeGrade off the calling
 * thread.
 */
final class GradeSaveTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final ServerEndpoint grade;

    private GradeSaveTask(SettingsStoreImpl owner, ServerEndpoint grade) {
        this.owner = owner;
        this.grade = grade;
    }

    public static Runnable create(SettingsStoreImpl owner, ServerEndpoint grade) {
        return new GradeSaveTask(owner, grade);
    }

    @Override
    public void run() {
        owner.storeGrade(grade);
    }
}
