/*
 * Adapts loaded story text to RxJava's Action1. It keeps the story and subscriber so that
 * AppStartupInitializer.onStoryTextLoaded gets them along with the text.
 */
package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.Story;

final class StoryTextConsumer implements rx.functions.Action1 {
    private final AppStartupInitializer presenter;
    private final Story story;
    private final rx.Subscriber callback;

    private StoryTextConsumer(AppStartupInitializer presenter, Story story, rx.Subscriber callback) {
        this.presenter = presenter;
        this.story = story;
        this.callback = callback;
    }

    public static rx.functions.Action1 create(AppStartupInitializer presenter, Story story, rx.Subscriber callback) {
        return new StoryTextConsumer(presenter, story, callback);
    }

    @Override
    public void call(Object arg0) {
        // The raw Action1 receives an Object; anything other than a String or null throws
        // ClassCastException here.
        presenter.onStoryTextLoaded(story, callback, (String) arg0);
    }
}
