package de.telneto.lovestruckinnewyork.fragments.story;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

/**
 * Polls once a second while the captured story id stays valid, then delivers the element.
 */
class DelayedElementRunnable implements Runnable {
    final StoryFragment fragment;
    final long storyId;
    final StoryElement element;

    DelayedElementRunnable(StoryFragment fragment, long storyId, StoryElement element) {
      this.fragment = fragment;
      this.storyId = storyId;
      this.element = element;
    }

    @Override
    public void run() {
      // Once the id is invalid, all handler work stops and the element is updated. Clearing
      // delayedRunnable keeps onResume from posting it again.
      if (!fragment.presenter.isStoryIdValid(storyId)) {
        fragment.cancelScheduledElement();
        fragment.adapter.updateElement(element);
        fragment.delayedRunnable = null;
      } else {
        // still waiting: refresh and check again in one second
        fragment.adapter.refreshBusyItems();
        // For example, an id that stays valid for 5 seconds means about 5 refreshes before
        // delivery.
        fragment.handler.postDelayed(this, 1000);
      }
    }
  }
