/*
 * Stateless shared Action1 that hands each received Throwable to the static
 * StoryPresenter.onRequestError.
 */
package de.telneto.lovestruckinnewyork.fragments.story;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
  private static final ErrorConsumer INSTANCE = new ErrorConsumer();

  private ErrorConsumer() {}

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object t) {
    StoryPresenter.onRequestError((Throwable) t);
  }
}
