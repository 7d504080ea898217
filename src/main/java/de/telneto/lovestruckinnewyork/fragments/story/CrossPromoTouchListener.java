/*
 * Forwards every touch on the cross-promotion image to StoryFragment.handleCrossPromoPress and
 * returns its result; that method returns false, so the view's own click handling still runs.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.view.MotionEvent;
import android.view.View;

class CrossPromoTouchListener implements View.OnTouchListener {
    final StoryFragment$$ViewBinder binder;
    final StoryFragment target;

    CrossPromoTouchListener(StoryFragment$$ViewBinder binder, StoryFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
      return target.handleCrossPromoPress(event);
    }
  }
