/*
 * RxJava Action1 that casts each emitted item to StoryElement and passes it to
 * StoryPresenter.handleElement; an item of any other type fails with ClassCastException.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import de.telneto.lovestruckinnewyork.model.storyelement.StoryElement;
import rx.functions.Action1;

final class ElementConsumer implements Action1 {
  private final StoryPresenter presenter;

  private ElementConsumer(StoryPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(StoryPresenter presenter) {
    return new ElementConsumer(presenter);
  }

  @Override
  public void call(Object t) {
    presenter.handleElement((StoryElement) t);
  }
}
