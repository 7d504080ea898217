/*
 * Holds the view passed in by the fragment and builds the presenter from it and the AudioToggle
 * handed in by the presenter provider.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import de.telneto.lovestruckinnewyork.repository.AudioToggle;

public class SettingsModule {

    SettingsView view;

    public SettingsModule(SettingsView view) {
        this.view = view;
    }

    SettingsPresenter providePresenter(AudioToggle presenter) {
        return new SettingsPresenterImpl(view, presenter);
    }

}
