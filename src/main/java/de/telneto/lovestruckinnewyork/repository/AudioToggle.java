package de.telneto.lovestruckinnewyork.repository;

public interface AudioToggle {
    void toggle();
    /**
     * The muted state is passed in here. toggle takes no argument.
     */
    void setMuted(boolean muted);
}
