/*
 * Forwards a click on the cross-promotion image to StoryFragment.openCrossPromo; the ButterKnife
 * debouncing base class filters rapid repeat clicks before doClick runs.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CrossPromoClickListener extends DebouncingOnClickListener {
    final StoryFragment$$ViewBinder binder;
    final StoryFragment target;

    CrossPromoClickListener(StoryFragment$$ViewBinder binder, StoryFragment target) {
      this.binder = binder;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.openCrossPromo();
    }
  }
