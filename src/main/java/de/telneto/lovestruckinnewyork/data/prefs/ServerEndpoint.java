/*
 * Server choices for the developer settings, stored and parsed by constant name.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

public enum ServerEndpoint {
    SERVER_PRODUCTION, SERVER_DEVELOPMENT, LOCAL
}
