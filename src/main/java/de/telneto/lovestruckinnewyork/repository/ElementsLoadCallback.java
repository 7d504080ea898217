package de.telneto.lovestruckinnewyork.repository;

/**
 * Forwards its argument to deliverElements. The argument must be an h.n, or the cast throws
 * ClassCastException.
 */
final class ElementsLoadCallback implements h.g_2{

    private final StoryElementManager manager;

    private ElementsLoadCallback(StoryElementManager manager) {
        this.manager = manager;
    }

    public static h.g_2 create(StoryElementManager manager) {
        return new ElementsLoadCallback(manager);
    }

    @Override
    public void a(Object o) {
        manager.deliverElements((h.n ) o);
    }
}
