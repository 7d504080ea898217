/*
 * Supplies the AudioToggle that the settings presenter needs by asking the activity component
 * taken from the builder. It throws a NullPointerException if that component returns null, so the
 * failure appears when the presenter is created.
 */
package de.telneto.lovestruckinnewyork.fragments.settings;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.activity.ActivityComponent;
import de.telneto.lovestruckinnewyork.repository.AudioToggle;

/**
 * Asks the activity component on every call to get(); nothing is cached in this class.
 */
class RepositoryProvider implements Factory<AudioToggle> {
    private final ActivityComponent activityComponent;

    RepositoryProvider(DaggerSettingsComponent component, SettingsComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // The component is read from the builder once, here. When it comes through build(), it has
        // already been checked as non-null, and later changes to the builder have no effect on
        // this provider.
        activityComponent = builder.mainComponent;
    }

    final DaggerSettingsComponent component;
    final SettingsComponentBuilder builder;

    @Override
    public AudioToggle get() { 
        return getRepository();
    }

    public AudioToggle getRepository() { 
        AudioToggle repository = activityComponent.getAudioToggle();
        if (repository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return repository;
    }
}
