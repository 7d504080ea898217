package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.data.prefs.ServerEndpoint;

/**
 * Started by setEndpointSource. It passes the endpoint, which may be null, to storeEndpointSource
 * off the calling thread.
 */
final class GradeSaveTask implements Runnable {
    private final SettingsStoreImpl owner;
    private final ServerEndpoint endpointSource;

    private GradeSaveTask(SettingsStoreImpl owner, ServerEndpoint endpointSource) {
        this.owner = owner;
        this.endpointSource = endpointSource;
    }

    public static Runnable create(SettingsStoreImpl owner, ServerEndpoint endpointSource) {
        return new GradeSaveTask(owner, endpointSource);
    }

    @Override
    public void run() {
        owner.storeEndpointSource(endpointSource);
    }
}
