/*
 * Hands out a Handler by calling the module's provideHandler on every get(), so each call yields a
 * new Handler; a null result throws NullPointerException instead of being returned.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.os.Handler;

import dagger.internal.Factory;

public final class StoryHandlerFactory implements Factory<Handler> {
  private final StoryModule module;

  public StoryHandlerFactory(StoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Handler get() {
    Handler provided = module.provideHandler();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Handler> create(StoryModule module) {
    return new StoryHandlerFactory(module);
  }
}
