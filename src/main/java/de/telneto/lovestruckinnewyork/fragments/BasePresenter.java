/*
 * Base presenter that holds a view and owns a CompositeSubscription for the span between attach
 * and detach.
 */
package de.telneto.lovestruckinnewyork.fragments;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<BaseView> implements PresenterLifecycle {
    private BaseView view;
    private CompositeSubscription subscriptions;

    public BasePresenter(BaseView view) {
        this.view = view;
    }
    @Override
    public void attach() {
        this.subscriptions = new CompositeSubscription();

    }

    @Override
    public void detach() {
        // detach expects attach to have run, since attach is where subscriptions is created.
        this.subscriptions.clear();
        this.subscriptions.unsubscribe();
    }
}
