/*
 * Kinds of PromotionEntry: featured or ordinary promotion.
 */
package de.telneto.lovestruckinnewyork.model;

public enum PromotionType {
    FEATURED_PROMOTION,
    PROMOTION
}
