/*
 * Presenter for this screen; it keeps its own view reference next to the one given to
 * BasePresenter and adds no behavior.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import de.telneto.lovestruckinnewyork.fragments.BasePresenter;

public class CrossPromotionPresenterImpl extends BasePresenter<CrossPromotionView> implements CrossPromotionPresenter {

    private CrossPromotionView view;

    public CrossPromotionPresenterImpl(CrossPromotionView view) {
        super(view);
        this.view = view;
    }
}
