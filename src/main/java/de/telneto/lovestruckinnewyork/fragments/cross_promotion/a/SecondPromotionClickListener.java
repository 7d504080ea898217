/*
 * Attaches to the right cell of a promotion row. On each click it passes the second promotion and
 * the clicked view to the adapter's openPromotion, which opens that promotion's link. Instances
 * come only from create.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion.a;

import android.view.View;

import de.telneto.lovestruckinnewyork.model.Promotion;

final class SecondPromotionClickListener implements View.OnClickListener {
    private final CrossPromotionAdapter adapter;
    private final Promotion second;

    private SecondPromotionClickListener(final CrossPromotionAdapter mAdapter, final Promotion mSecond) {
        adapter = mAdapter;
        second = mSecond;
    }

    public static View.OnClickListener create(final CrossPromotionAdapter adapter, final Promotion second) {
        return new SecondPromotionClickListener(adapter, second);
    }

    @Override
    public void onClick(View v) {
        adapter.openPromotion(second, v);
    }
}
