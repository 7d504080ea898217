/*
 * Marker type for the purchase view; it declares no methods.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

public interface PurchaseFullVersionView {

}
