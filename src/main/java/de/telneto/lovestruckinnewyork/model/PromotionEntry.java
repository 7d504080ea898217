/*
 * Entry of a promotion list that carries either one Promotion or a list of them, depending on the
 * constructor used. The other field stays null.
 */
package de.telneto.lovestruckinnewyork.model;

import java.util.List;

public class PromotionEntry {

    private PromotionType type;
    private Promotion item;
    private List<Promotion> items;

    public PromotionEntry( PromotionType type, Promotion item ) {
        this.type = type;
        this.item = item;
    }

    public PromotionEntry( PromotionType type, List<Promotion> items ) {
        this.type = type;
        this.items = items;
    }

    public PromotionType getType() {
        return type;
    }

    public Promotion getItem() {
        return item;
    }

    public List<Promotion> getItems() {
        return items;
    }

    /**
     * Valid only for entries built with the list constructor, since items is null otherwise.
     */
    public int getItemCount() {
        return items.size();
    }
}
