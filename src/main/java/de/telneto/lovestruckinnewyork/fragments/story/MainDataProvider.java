package de.telneto.lovestruckinnewyork.fragments.story;

import de.telneto.lovestruckinnewyork.activity.ActivityComponent;
import de.telneto.lovestruckinnewyork.repository.StartupChecker;

/**
 * Supplies the StartupChecker from activityComponent.getNavigator() on each request.
 */
class MainDataProvider implements b.a.a_2 {
  final StoryComponentImpl component;

  final StoryComponentBuilder builder;

  private final ActivityComponent activityComponent;

  MainDataProvider(StoryComponentImpl storyComponent, StoryComponentBuilder builder) {
    this.component = storyComponent;
    this.builder = builder;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public Object a() {
    return provide();
  }

  public StartupChecker provide() {
    StartupChecker checker = activityComponent.getNavigator();
    // A null result throws here instead of being injected into the presenter.
    if (checker == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return checker;
  }
}
