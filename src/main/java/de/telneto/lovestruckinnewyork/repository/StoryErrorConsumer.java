/*
 * Adapts a story-load error to RxJava's Action1. It keeps the story and subscriber so that
 * AppStartupInitializer.onStoryLoadFailed gets them along with the error.
 */
package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.Story;

final class StoryErrorConsumer implements rx.functions.Action1 {
    private final AppStartupInitializer presenter;
    private final Story story;
    private final rx.Subscriber callback;

    private StoryErrorConsumer(AppStartupInitializer presenter, Story story, rx.Subscriber callback) {
        this.presenter = presenter;
        this.story = story;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(AppStartupInitializer presenter, Story story, rx.Subscriber callback) {
        return new StoryErrorConsumer(presenter, story, callback);
    }

    @Override
    public void call(Object arg0) {
        // The raw Action1 receives an Object; anything other than a Throwable or null throws
        // ClassCastException here.
        presenter.onStoryLoadFailed(story, callback, (Throwable) arg0);
    }
}
