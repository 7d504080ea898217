/*
 * Contract for the stored user name and the last chapter used.
 */
package de.telneto.lovestruckinnewyork.data.prefs;

public interface UserProfile {
    String getUserName();

    void setUserName(String name);

    void setLastChapter(int chapterId);

    int getLastChapter();
}
