package de.telneto.lovestruckinnewyork.repository;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

/**
 * Holds the element given at creation for the later deliverNextElement call. The argument of a
 * must be an h.n.
 */
final class NextElementCallback implements h.g_2{

    private final StoryElementManager manager;
    private final StoryElement element;

    private NextElementCallback(StoryElementManager manager, StoryElement element) {
        this.manager = manager;
        this.element = element;
    }

    public static h.g_2 create(StoryElementManager manager, StoryElement element) {
        return new NextElementCallback(manager, element);
    }

    @Override
    public void a(Object o) {
        manager.deliverNextElement(element, (h.n)o);
    }
}
