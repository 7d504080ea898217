package de.telneto.lovestruckinnewyork.fragments.story;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

/**
 * Polls once a second until the captured busy end time has passed, then delivers the element.
 */
class DelayedElementRunnable implements Runnable {
    final StoryFragment fragment;
    final long busyUntil;
    final StoryElement element;

    DelayedElementRunnable(StoryFragment fragment, long busyUntil, StoryElement element) {
      this.fragment = fragment;
      this.busyUntil = busyUntil;
      this.element = element;
    }

    @Override
    public void run() {
      // Once the time has passed, all handler work stops and the element is updated. Clearing
      // delayedRunnable keeps onResume from posting it again.
      if (!fragment.presenter.isBusyTimerActive(busyUntil)) {
        fragment.cancelScheduledElement();
        fragment.adapter.updateElement(element);
        fragment.delayedRunnable = null;
      } else {
        // still waiting: refresh and check again in one second
        fragment.adapter.refreshBusyItems();
        // For example, an end time 5 seconds away means about 5 refreshes before
        // delivery.
        fragment.handler.postDelayed(this, 1000);
      }
    }
  }
