/*
 * Dagger factory passed by StoryComponentImpl to StoryPresenterFactory for the StoryElementRepo
 * dependency. Nothing is cached here, and a null repository from the activity component stops
 * injection with NullPointerException rather than handing null to the presenter.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.activity.ActivityComponent;
import de.telneto.lovestruckinnewyork.repository.StoryElementRepo;

/**
 * Supplies the StoryElementRepo from activityComponent.getStoryElementRepo() on each request.
 */
class ContentProvider implements Factory {
  final StoryComponentImpl component;

  final StoryComponentBuilder builder;

  private final ActivityComponent activityComponent;

  ContentProvider(StoryComponentImpl storyComponent, StoryComponentBuilder builder) {
    this.component = storyComponent;
    this.builder = builder;
    // Read once at construction, so the builder must already hold the activity component;
    // StoryComponentBuilder.build guarantees that.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StoryElementRepo provide() {
    StoryElementRepo repo = activityComponent.getStoryElementRepo();
    if (repo == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return repo;
  }
}
