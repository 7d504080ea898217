/*
 * Dagger factory that StoryComponentImpl hands to StoryPresenterFactory as its StoryProgress
 * dependency. It keeps no instance of its own, and a null answer from the activity component fails
 * at once with NullPointerException instead of reaching the presenter.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.activity.ActivityComponent;
import de.telneto.lovestruckinnewyork.repository.StoryProgress;

/**
 * Supplies the StoryProgress from activityComponent.getStoryProgress() on each request.
 */
class AnalyticsProvider implements Factory {
  final StoryComponentImpl component;

  final StoryComponentBuilder builder;

  private final ActivityComponent activityComponent;

  AnalyticsProvider(StoryComponentImpl storyComponent, StoryComponentBuilder builder) {
    this.component = storyComponent;
    this.builder = builder;
    // The activity component is read from the builder here, so the builder must already hold it;
    // StoryComponentBuilder.build checks this before construction.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StoryProgress provide() {
    StoryProgress progress = activityComponent.getStoryProgress();
    if (progress == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return progress;
  }
}
