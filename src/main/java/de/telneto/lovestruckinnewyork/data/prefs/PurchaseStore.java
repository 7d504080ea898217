/*
 * Contract for reading and writing whether the full version is purchased.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

public interface PurchaseStore {
    void setPurchased(boolean purchased);

    boolean isPurchased();
}
