/*
 * Declares an empty abstract base type with no members or behavior.
 */
package de.telneto.lovestruckinnewyork.fragments.cross_promotion.a;

public abstract class AdapterItemBase {
}
