/*
 * Passes notification-sound changes from the settings screen to the AudioToggle it was built with,
 * while attach and detach only defer to BasePresenter. It keeps its own reference to the view
 * alongside the one given to the superclass.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import de.telneto.lovestruckinnewyork.fragments.BasePresenter;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;

public class SettingsPresenterImpl extends BasePresenter<SettingsView> implements SettingsPresenter {

    private SettingsView view;
    private AudioToggle repository;

    public SettingsPresenterImpl(SettingsView view, AudioToggle repository) {
        super(view);
        this.view = view;
        this.repository = repository;
    }

    /**
     * The switch state is passed to setSoundEnabled unchanged.
     */
    @Override
    public void setNotificationSoundEnabled(boolean on) {
        repository.setSoundEnabled(on);
    }

    @Override
    public void attach() {
        super.attach();
    }

    @Override
    public void detach() {
        super.detach();
    }

}
