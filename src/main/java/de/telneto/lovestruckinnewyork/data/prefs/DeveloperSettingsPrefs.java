/*
 * Persists developer options in shared preferences under fixed keys. Every accessor builds a fresh
 * PreferencesProvider, and each getter supplies its own default when its key is absent. The
 * endpoint is stored as the enum constant's name and turned back into a constant through
 * parseEndpoint.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

import android.content.Context;

import com.prefs.store.PreferencesProvider;

import de.telneto.lovestruckinnewyork.application.AppConfig;

public class DeveloperSettingsPrefs implements DeveloperSettings {

    private final String enabledKey = "key_developer_mode_enabled";
    private final String autorunKey = "key_developer_mode_autorun";
    private final String delayMessageKey = "key_developer_mode_delay_message";
    private final String delayResponseKey = "key_developer_mode_delay_response";
    private final String skipSpecialWordsKey = "key_developer_mode_skip_special_words";
    private final String endpointSourceKey = "key_developer_mode_endpoint_source";
    /**
     * Changing any of these key strings orphans values already stored under the old key, and those
     * settings then read as their defaults.
     */
    private final String staticBusyTimeEnabledKey = "key_static_busy_time_enabled";
    private final String staticBusyTimeKey = "key_static_busy_time";
    private final String fullVersionEnabledKey = "key_full_version_enabled";

    private Context context;

    public DeveloperSettingsPrefs(Context context) {
        this.context = context;
    }

    @Override
    public boolean isDeveloperModeEnabled() {
        return new PreferencesProvider(context).getBoolean(enabledKey, false);
    }

    @Override
    public void setDeveloperModeEnabled(boolean enabled) {
        new PreferencesProvider(context).getEditor().putBoolean(enabledKey, enabled).apply();
    }

    @Override
    public boolean isAutorun() {
        return new PreferencesProvider(context).getBoolean(autorunKey, false);
    }

    @Override
    public void setAutorun(boolean autorun) {
        new PreferencesProvider(context).getEditor().putBoolean(autorunKey, autorun).apply();
    }

    @Override
    public int getDelayMessage() {
        // An unset delay falls back to AppConfig.messageDelayMillis, so it follows that constant
        // until a value is first written.
        return new PreferencesProvider(context).getInt(delayMessageKey, AppConfig.messageDelayMillis);
    }

    @Override
    public void setDelayMessage(int delay) {
        new PreferencesProvider(context).getEditor().putInt(delayMessageKey, delay).apply();
    }

    @Override
    public int getDelayResponse() {
        // An unset delay falls back to AppConfig.responseDelayMillis in the same way.
        return new PreferencesProvider(context).getInt(delayResponseKey, AppConfig.responseDelayMillis);
    }

    @Override
    public void setDelayResponse(int delay) {
        new PreferencesProvider(context).getEditor().putInt(delayResponseKey, delay).apply();
    }

    @Override
    public boolean isSkipSpecialWords() {
        return new PreferencesProvider(context).getBoolean(skipSpecialWordsKey, false);
    }

    @Override
    public void setSkipSpecialWords(boolean enabled) {
        new PreferencesProvider(context).getEditor().putBoolean(skipSpecialWordsKey, enabled).apply();
    }

    /**
     * Compares against the constant names, because ServerEndpoint does not override toString. The
     * match is exact and case-sensitive, and any other string, such as "local" or "STAGING", maps
     * to SERVER_PRODUCTION. A null argument throws NullPointerException at equals.
     */
    public static ServerEndpoint parseEndpoint(String endpoint) {
        if (endpoint.equals(ServerEndpoint.LOCAL.toString())) {
            return ServerEndpoint.LOCAL;
        } else if (endpoint.equals(ServerEndpoint.SERVER_PRODUCTION.toString())) {
            return ServerEndpoint.SERVER_PRODUCTION;
        } else if (endpoint.equals(ServerEndpoint.SERVER_DEVELOPMENT.toString())) {
            return ServerEndpoint.SERVER_DEVELOPMENT;
        } else {
            return ServerEndpoint.SERVER_PRODUCTION;
        }
    }

    @Override
    public ServerEndpoint getEndpointSource() {
        // The default is the production constant's name, which parses back to SERVER_PRODUCTION.
        return parseEndpoint(new PreferencesProvider(context).getString(endpointSourceKey, ServerEndpoint.SERVER_PRODUCTION.toString()));
    }

    @Override
    public void setEndpointSource(ServerEndpoint source) {
        // source must not be null, because toString is called on it. The stored name is what
        // parseEndpoint later compares against.
        new PreferencesProvider(context).getEditor().putString(endpointSourceKey, source.toString()).apply();
    }

    @Override
    public int getStaticBusyTime() {
        // Defaults to 30 when never set.
        return new PreferencesProvider(context).getInt(staticBusyTimeKey, 30);
    }

    @Override
    public void setStaticBusyTime(int time) {
        new PreferencesProvider(context).getEditor().putInt(staticBusyTimeKey, time).apply();
    }

    @Override
    public boolean isStaticBusyTimeEnabled() {
        // Off by default, independently of whether a static busy time has been stored.
        return new PreferencesProvider(context).getBoolean(staticBusyTimeEnabledKey, false);
    }

    @Override
    public void setStaticBusyTimeEnabled(boolean enabled) {
        new PreferencesProvider(context).getEditor().putBoolean(staticBusyTimeEnabledKey, enabled).apply();
    }

    @Override
    public boolean isFullVersionEnabled() {
        // Off until explicitly set.
        return new PreferencesProvider(context).getBoolean(fullVersionEnabledKey, false);
    }

    @Override
    public void setFullVersionEnabled(boolean enabled) {
        new PreferencesProvider(context).getEditor().putBoolean(fullVersionEnabledKey, enabled).apply();
    }
}
