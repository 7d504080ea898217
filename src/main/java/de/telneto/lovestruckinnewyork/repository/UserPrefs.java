/*
 * User name, current chapter, purchase flag, and a trigger to load app state.
 */
package de.telneto.lovestruckinnewyork.repository;

public interface UserPrefs {
    String getUserName();
    void setUserName(String userName);
    void setCurrentChapter(int chapter);
    void setFullVersionPurchased(boolean purchased);
    void loadAppState();
}
