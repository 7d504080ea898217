/*
 * Holds one promotion and the adapter that shows it. On each click it passes the promotion and the
 * clicked view to the adapter's featured-click handler, which opens the link. Instances come only
 * from the static create method.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion.a;

import android.view.View;

import de.telneto.lovestruckinnewyork.model.Promotion;

final class FeaturedClickListener implements View.OnClickListener {
    private final CrossPromotionAdapter adapter;
    private final Promotion promotion;

    private FeaturedClickListener(final CrossPromotionAdapter mAdapter, final Promotion mPromotion) {
        adapter = mAdapter;
        promotion = mPromotion;
    }

    public static View.OnClickListener create(final CrossPromotionAdapter adapter, final Promotion promotion) {
        return new FeaturedClickListener(adapter, promotion);
    }

    @Override
    public void onClick(View v) {
        adapter.onFeaturedClick(promotion, v);
    }
}
