/*
 * Fills a DeveloperZoneFragment's injected members; DaggerDeveloperZoneComponent implements it.
 */
package de.telneto.lovestruckinnewyork.fragments.developer_zone;

public interface DeveloperZoneComponent {

    void inject(DeveloperZoneFragment fragment);
}
