/*
 * Ties a promotion from the left cell of a promotion row to a click handler. On each click it
 * hands the promotion and the clicked view to the adapter, which opens the promotion's link.
 * Instances are created only through the static create method.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion.a;

import android.view.View;

import de.telneto.lovestruckinnewyork.model.Promotion;

final class PromotionClickListener implements View.OnClickListener {
    private final CrossPromotionAdapter adapter;
    private final Promotion promotion;

    private PromotionClickListener(final CrossPromotionAdapter mAdapter, final Promotion mPromotion) {
        adapter = mAdapter;
        promotion = mPromotion;
    }

    public static View.OnClickListener create(final CrossPromotionAdapter adapter, final Promotion promotion) {
        return new PromotionClickListener(adapter, promotion);
    }

    @Override
    public void onClick(View v) {
        adapter.onPromotionClick(promotion, v);
    }
}
