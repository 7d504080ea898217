/*
 * Dagger factory StoryComponentImpl hands to StoryPresenterFactory for the UserPrefs dependency.
 * Nothing is cached here, and a null value from the activity component fails at once with
 * NullPointerException rather than reaching the presenter.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.activity.ActivityComponent;
import de.telneto.lovestruckinnewyork.repository.UserPrefs;

/**
 * Supplies the UserPrefs from activityComponent.getUserPrefs() on each request.
 */
class ServiceProvider implements Factory {
  final StoryComponentImpl component;

  final StoryComponentBuilder builder;

  private final ActivityComponent activityComponent;

  ServiceProvider(StoryComponentImpl storyComponent, StoryComponentBuilder builder) {
    this.component = storyComponent;
    this.builder = builder;
    // Read from the builder at construction; StoryComponentBuilder.build ensures it is non-null by
    // then.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public Object get() {
    return provide();
  }

  public UserPrefs provide() {
    UserPrefs prefs = activityComponent.getUserPrefs();
    if (prefs == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return prefs;
  }
}
