package de.telneto.lovestruckinnewyork.repository;

/**
 * Forwards its argument to deliverElements. The argument must be an rx.Subscriber, or the cast
 * throws ClassCastException.
 */
final class ElementsLoadCallback implements rx.Observable.OnSubscribe{

    private final StoryElementManager manager;

    private ElementsLoadCallback(StoryElementManager manager) {
        this.manager = manager;
    }

    public static rx.Observable.OnSubscribe create(StoryElementManager manager) {
        return new ElementsLoadCallback(manager);
    }

    @Override
    public void call(Object o) {
        manager.deliverElements((rx.Subscriber) o);
    }
}
