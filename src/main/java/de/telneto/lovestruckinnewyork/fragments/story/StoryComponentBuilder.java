/*
 * Collects the story module and the activity component for a StoryComponentImpl. Each setter
 * rejects null at once, and build throws IllegalStateException until both are set, so the six
 * provider classes can read activityComponent from the builder without checking it.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import de.telneto.lovestruckinnewyork.activity.ActivityComponent;

public final class StoryComponentBuilder {
  StoryModule storyModule;

  ActivityComponent activityComponent;

  /**
   * Package-private; callers obtain it through StoryComponentImpl.builder().
   */
  StoryComponentBuilder() {
  }

  public StoryComponent build() {
    if (storyModule == null) {
      throw new IllegalStateException("storyModule must be set");
    }
    if (activityComponent == null) {
      throw new IllegalStateException("mainComponent must be set");
    }
    return new StoryComponentImpl(this);
  }

  public StoryComponentBuilder storyModule(StoryModule storyModule) {
    if (storyModule == null) {
      throw new NullPointerException("storyModule");
    }
    this.storyModule = storyModule;
    return this;
  }

  public StoryComponentBuilder activityComponent(ActivityComponent activityComponent) {
    if (activityComponent == null) {
      throw new NullPointerException("mainComponent");
    }
    this.activityComponent = activityComponent;
    return this;
  }
}
