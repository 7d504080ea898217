/*
 * Wraps a call to StoryAdapter.refreshListNow in a Runnable, with the animated and persist flags
 * fixed when it is created. Code that accepts a Runnable can then run the refresh later using
 * those same flags.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

final class StoryActionRunnable implements Runnable {
  private final StoryAdapter adapter;
  private final boolean animated;
  private final boolean persist;

  private StoryActionRunnable(StoryAdapter adapter, boolean animated, boolean persist) {
    this.adapter = adapter;
    this.animated = animated;
    this.persist = persist;
  }

  public static Runnable create(StoryAdapter adapter, boolean animated, boolean persist) {
    return new StoryActionRunnable(adapter, animated, persist);
  }

  @Override
  public void run() {
    adapter.refreshListNow(animated, persist);
  }
}
