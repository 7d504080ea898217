/*
 * Declares a package-private class with no fields or methods.
 */
package de.telneto.lovestruckinnewyork.fragments.purchase_full_version;

class PurchaseFullVersionHelper {

}
