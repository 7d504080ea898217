package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

/**
 * Holds the element given at creation for the later deliverNextElement call. The argument of call
 * must be an rx.Subscriber.
 */
final class NextElementCallback implements rx.Observable.OnSubscribe{

    private final StoryElementManager manager;
    private final StoryElement element;

    private NextElementCallback(StoryElementManager manager, StoryElement element) {
        this.manager = manager;
        this.element = element;
    }

    public static rx.Observable.OnSubscribe create(StoryElementManager manager, StoryElement element) {
        return new NextElementCallback(manager, element);
    }

    @Override
    public void call(Object o) {
        manager.deliverNextElement(element, (rx.Subscriber)o);
    }
}
