package de.telneto.lovestruckinnewyork.repository;

public interface AudioToggle {
    void loadSoundEnabled();
    /**
     * The notification sound switch's state is passed in here.
     */
    void setSoundEnabled(boolean soundEnabled);
}
