/*
 * Injection entry point that fills a StoryFragment's presenter and handler fields.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

public interface StoryComponent {

  void inject(StoryFragment fragment);
}
