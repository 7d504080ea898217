/*
 * Presenter contract for this screen, adding nothing beyond the lifecycle calls it inherits.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

import de.telneto.lovestruckinnewyork.fragments.PresenterLifecycle;

public interface CrossPromotionPresenter extends PresenterLifecycle{

}
