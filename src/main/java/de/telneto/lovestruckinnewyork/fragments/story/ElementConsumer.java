package de.telneto.lovestruckinnewyork.fragments.story;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;

/**
 * Passes each emitted value to presenter.handleElement. A value that is not a StoryElement throws
 * ClassCastException.
 */
final class ElementConsumer implements h.c.b_2 {
  private final StoryPresenter presenter;

  private ElementConsumer(StoryPresenter presenter) {
    this.presenter = presenter;
  }

  public static h.c.b_2 create(StoryPresenter presenter) {
    return new ElementConsumer(presenter);
  }

  @Override
  public void a(Object t) {
    presenter.handleElement((StoryElement) t);
  }
}
