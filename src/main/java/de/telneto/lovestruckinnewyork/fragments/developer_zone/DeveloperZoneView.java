/*
 * Marker type for the developer zone view; it declares no methods.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

public interface DeveloperZoneView {
}
