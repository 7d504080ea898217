/*
 * Contract for injecting a settings fragment's dependencies; DaggerSettingsComponent implements
 * it.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

public interface SettingsComponent {
    void inject(SettingsFragment fragment);
}
