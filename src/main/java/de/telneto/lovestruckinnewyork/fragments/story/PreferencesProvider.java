/*
 * Dagger factory that StoryComponentImpl passes to StoryPresenterFactory for the EventLogger
 * dependency. No instance is kept here, and a null logger from the activity component stops
 * injection with NullPointerException.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.activity.ActivityComponent;
import de.telneto.lovestruckinnewyork.repository.EventLogger;

/**
 * Supplies the EventLogger from activityComponent.getEventLogger() on each request.
 */
class PreferencesProvider implements Factory {
  final StoryComponentImpl component;

  final StoryComponentBuilder builder;

  private final ActivityComponent activityComponent;

  PreferencesProvider(StoryComponentImpl storyComponent, StoryComponentBuilder builder) {
    this.component = storyComponent;
    this.builder = builder;
    // Taken from the builder at construction, which StoryComponentBuilder.build only allows once
    // the activity component is set.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public Object get() {
    return provide();
  }

  public EventLogger provide() {
    EventLogger logger = activityComponent.getEventLogger();
    if (logger == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return logger;
  }
}
