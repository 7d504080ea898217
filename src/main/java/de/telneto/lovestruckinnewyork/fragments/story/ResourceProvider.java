/*
 * Supplies the SettingsStore from the activity component on every get() or provide() call, as one
 * of the six inputs StoryComponentImpl passes to StoryPresenterFactory; a null store throws
 * NullPointerException so injection fails instead of passing null on.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import dagger.internal.Factory;
import de.telneto.lovestruckinnewyork.activity.ActivityComponent;
import de.telneto.lovestruckinnewyork.repository.SettingsStore;

class ResourceProvider implements Factory {
  final StoryComponentImpl component;

  final StoryComponentBuilder builder;

  private final ActivityComponent activityComponent;

  ResourceProvider(StoryComponentImpl storyComponent, StoryComponentBuilder builder) {
    this.component = storyComponent;
    this.builder = builder;
    this.activityComponent = builder.activityComponent;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SettingsStore provide() {
    SettingsStore store = activityComponent.getSettingsStore();
    if (store == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return store;
  }
}
