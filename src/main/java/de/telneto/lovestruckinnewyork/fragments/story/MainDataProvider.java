/*
 * Dagger factory used by StoryComponentImpl as the StartupChecker input of StoryPresenterFactory.
 * It holds no instance itself, and if the activity component returns null the call throws
 * NullPointerException so the presenter never gets a null checker.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.activity.ActivityComponent;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;

/**
 * Supplies the StartupChecker from activityComponent.getStartupChecker() on each request.
 */
class MainDataProvider implements Factory {
  final StoryComponentImpl component;

  final StoryComponentBuilder builder;

  private final ActivityComponent activityComponent;

  MainDataProvider(StoryComponentImpl storyComponent, StoryComponentBuilder builder) {
    this.component = storyComponent;
    this.builder = builder;
    // The builder must already hold the activity component when this runs;
    // StoryComponentBuilder.build refuses to construct the component otherwise.
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public Object get() {
    return provide();
  }

  public StartupChecker provide() {
    StartupChecker checker = activityComponent.getStartupChecker();
    if (checker == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return checker;
  }
}
