/*
 * Forwards every click on the view it is set on to StoryAdapter.onNextChapterClick, passing the
 * clicked view along. It keeps no state except the adapter.
 */
package de.telneto.lovestruckinnewyork.fragments.story.adapter;

import android.view.View;

final class StoryClickListener implements View.OnClickListener {
  private final StoryAdapter adapter;

  private StoryClickListener(StoryAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(StoryAdapter adapter) {
    return new StoryClickListener(adapter);
  }

  @Override
  public void onClick(View view) {
    adapter.onNextChapterClick(view);
  }
}
