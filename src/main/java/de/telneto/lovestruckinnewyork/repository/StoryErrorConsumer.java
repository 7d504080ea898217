package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.Story;

/**
 * Failure counterpart of StoryTextConsumer. It passes the same story and callback to the presenter
 * with the error.
 */
final class StoryErrorConsumer implements h.c.b_2 {
    private final AppStartupInitializer presenter;
    private final Story story;
    private final h.n callback;

    private StoryErrorConsumer(AppStartupInitializer presenter, Story story, h.n callback) {
        this.presenter = presenter;
        this.story = story;
        this.callback = callback;
    }

    public static h.c.b_2 create(AppStartupInitializer presenter, Story story, h.n callback) {
        return new StoryErrorConsumer(presenter, story, callback);
    }

    @Override
    public void a(Object arg0) {
        // The argument must be a Throwable. The cast throws otherwise.
        presenter.onStoryLoadFailed(story, callback, (Throwable) arg0);
    }
}
