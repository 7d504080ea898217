/*
 * Entry point that fills a CrossPromotionFragment's injected fields from this feature's dependency
 * graph.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion;

public interface CrossPromotionComponent {
    void inject(CrossPromotionFragment fragment);
}
