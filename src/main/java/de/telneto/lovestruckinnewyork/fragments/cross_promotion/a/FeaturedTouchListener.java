/*
 * Forwards every touch on a featured row's container to the adapter together with that row's view
 * holder, so the adapter can recolor the holder's install button. The adapter's boolean result is
 * returned unchanged, so the adapter decides whether the event is consumed.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion.a;

import android.view.MotionEvent;
import android.view.View;

final class FeaturedTouchListener implements View.OnTouchListener {
    private final CrossPromotionAdapter adapter;
    private final FeaturedViewHolder featuredViewHolder;

    private FeaturedTouchListener(final CrossPromotionAdapter mAdapter, final FeaturedViewHolder mFeaturedViewHolder) {
        adapter = mAdapter;
        featuredViewHolder = mFeaturedViewHolder;
    }

    public static View.OnTouchListener create(final CrossPromotionAdapter adapter, final FeaturedViewHolder featuredViewHolder) {
        return new FeaturedTouchListener(adapter, featuredViewHolder);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return adapter.onFeaturedTouch(featuredViewHolder, v, event);
    }
}
