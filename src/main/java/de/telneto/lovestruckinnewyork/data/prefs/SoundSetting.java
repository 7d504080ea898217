/*
 * Contract for switching the notification sound on or off.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

public interface SoundSetting {
    void setSoundEnabled(boolean enabled);

    boolean isSoundEnabled();
}
