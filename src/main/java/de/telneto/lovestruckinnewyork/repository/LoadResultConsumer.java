package de.telneto.lovestruckinnewyork.repository;

final class LoadResultConsumer implements h.g_2 {
    private final AppStartupInitializer presenter;

    private LoadResultConsumer(AppStartupInitializer presenter) {
        this.presenter = presenter;
    }

    public static h.g_2 create(AppStartupInitializer presenter) {
        return new LoadResultConsumer(presenter);
    }

    @Override
    public void a(Object arg0) {
        // The argument must be an h.n. Any other type throws ClassCastException before the
        // presenter is called.
        presenter.initialize((h.n) arg0);
    }
}
