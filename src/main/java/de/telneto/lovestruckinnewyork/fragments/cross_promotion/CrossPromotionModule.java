/*
 * Holds the screen's view and builds the presenter and the adapter around it; the adapter also
 * gets the Context supplied through the component.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import android.content.Context;

import de.telneto.lovestruckinnewyork.fragments.cross_promotion.a.CrossPromotionAdapter;

public class CrossPromotionModule {

    /**
     * In this feature it is the fragment itself, passed from setupViews, and both objects built
     * here keep it.
     */
    CrossPromotionView view;

    public CrossPromotionModule(CrossPromotionView view) {
        this.view = view;
    }

    CrossPromotionPresenter providePresenter() {
        CrossPromotionPresenter presenter = new CrossPromotionPresenterImpl(view);
        return presenter;
    }

    CrossPromotionAdapter provideAdapter(Context context) {
        CrossPromotionAdapter adapter = new CrossPromotionAdapter(view, context);
        return adapter;
    }
}
