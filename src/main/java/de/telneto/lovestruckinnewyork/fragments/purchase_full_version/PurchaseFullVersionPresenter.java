/*
 * Purchase page presenter: the lifecycle calls plus initialize, which the fragment calls from
 * onCreateView.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

import de.telneto.lovestruckinnewyork.fragments.PresenterLifecycle;

public interface PurchaseFullVersionPresenter extends PresenterLifecycle {

	void initialize();

}
