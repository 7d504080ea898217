/*
 * Callback for opening a promotion's link; the fragment implements it.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

public interface CrossPromotionView {
    void openLink(String link);
}
