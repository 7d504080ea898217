/*
 * Holds one cross-promotion entry as five strings. The constructor sets them once, and this class
 * never changes them afterwards; nothing checks them for null or empty values.
 */
package de.telneto.lovestruckinnewyork.model;

/**
 * One promoted app: what the cross promotion list shows and the link it opens.
 */
public class Promotion {

    private String title;
    private String description;
    private String link;
    private String imageUrl;
    /**
     * The short label the cross promotion row shows with the title; CrossPromotionTest expects
     * Love for the first entry.
     */
    private String category;

    public Promotion( String title, String description, String link, String imageUrl, String category ) {
        this.title = title;
        this.description = description;
        this.link = link;
        this.imageUrl = imageUrl;
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCategory() {
        return category;
    }
}
