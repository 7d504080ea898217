/*
 * Two-step lifecycle for presenters: attach before use, detach afterwards.
 */
package de.telneto.lovestruckinnewyork.fragments;

public interface PresenterLifecycle {

    public void attach();

    public void detach();
}
