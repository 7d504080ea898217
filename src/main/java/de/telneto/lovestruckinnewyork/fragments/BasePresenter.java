package de.telneto.lovestruckinnewyork.fragments;

import h.i.c_2;

public abstract class BasePresenter<BaseView> implements PresenterLifecycle {
    private BaseView view;
    private c_2 subscriptions;

    public BasePresenter(BaseView view) {
        this.view = view;
    }
    @Override
    public void attach() {
        // A fresh instance on every attach, so a re-attach after detach starts clean.
        this.subscriptions = new c_2();

    }

    @Override
    public void detach() {
        // Throws a NullPointerException if detach is called before any attach.
        this.subscriptions.b();
        this.subscriptions.a();
    }
}
