package de.telneto.lovestruckinnewyork.repository;

final class LoadResultConsumer implements rx.Observable.OnSubscribe {
    private final AppStartupInitializer presenter;

    private LoadResultConsumer(AppStartupInitializer presenter) {
        this.presenter = presenter;
    }

    public static rx.Observable.OnSubscribe create(AppStartupInitializer presenter) {
        return new LoadResultConsumer(presenter);
    }

    @Override
    public void call(Object arg0) {
        // The argument must be an rx.Subscriber. Any other type throws ClassCastException before
        // the presenter is called.
        presenter.initialize((rx.Subscriber) arg0);
    }
}
