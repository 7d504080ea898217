/*
 * Contract for storing when an interstitial was last shown, as a long time value.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

public interface InterstitialStore {
    long getLastShownTime();

    void setLastShownTime(long time);
}
