package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.StoryPosition;

/**
 * Holds the passed story reference and hands it to StoryProgressImpl.saveLastElement on a
 * background thread.
 */
final class StorySaveTask implements Runnable {
    private final StoryProgressImpl owner;
    private final StoryPosition story;

    private StorySaveTask(StoryProgressImpl owner, StoryPosition story) {
        this.owner = owner;
        this.story = story;
    }

    public static Runnable create(StoryProgressImpl owner, StoryPosition story) {
        return new StorySaveTask(owner, story);
    }

    @Override
    public void run() {
        owner.saveLastElement(story);
    }
}
