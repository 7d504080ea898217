package de.telneto.lovestruckinnewyork.fragments.story;

final class ErrorConsumer implements h.c.b_2 {
  /**
   * Holds no state, so one shared instance serves every caller.
   */
  private static final ErrorConsumer INSTANCE = new ErrorConsumer();

  private ErrorConsumer() {}

  public static h.c.b_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public void a(Object t) {
    StoryPresenter.handleError((Throwable) t);
  }
}
