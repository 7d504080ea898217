/*
 * Reacts to a finished banner ad load by making the fragment's banner visible and then scrolling
 * the story list to its last item.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final StoryFragment fragment;

    AdLoadListener(StoryFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {

      fragment.adBanner.setVisibility(View.VISIBLE);
      super.onAdLoaded();

      // keep the latest element in view
      fragment.scrollToLatest();
    }
  }
