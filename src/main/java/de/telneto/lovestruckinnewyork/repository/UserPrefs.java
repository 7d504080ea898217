package de.telneto.lovestruckinnewyork.repository;

/**
 * Read and write access to values kept in the user profile and purchase stores.
 */
public interface UserPrefs {
    String getUserName();
    void setUserName(String userName);
    void setFontSize(int fontSize);
    void setMusicEnabled(boolean enabled);
    void saveSettings();
}
