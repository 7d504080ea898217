package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import de.telneto.lovestruckinnewyork.fragments.BasePresenter;

public class PurchaseFullVersionPresenterImpl extends BasePresenter<PurchaseFullVersionView> implements PurchaseFullVersionPresenter {

    public PurchaseFullVersionPresenterImpl(PurchaseFullVersionView view) {
        super(view);
    }

    /**
     * The view contract is empty, so there is nothing to prepare.
     */
    @Override
    public void initialize() {
    }
}
