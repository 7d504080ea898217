/*
 * Key listener that StoryFragment.onResume sets on the root view; it hands every key event to
 * StoryFragment.handleKey, which consumes only the back key's release and finishes the activity.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.view.KeyEvent;
import android.view.View;

final class StoryKeyListener implements View.OnKeyListener {
  private final StoryFragment fragment;

  private StoryKeyListener(StoryFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnKeyListener create(StoryFragment fragment) {
    return new StoryKeyListener(fragment);
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    return fragment.handleKey(view, keyCode, event);
  }
}
