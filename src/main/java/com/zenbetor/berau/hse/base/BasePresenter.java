package com.zenbetor.berau.hse.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base for presenters. The screen attaches itself as the view; subscriptions go into
 * {@link #disposable} and are disposed of when the view detaches.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected CompositeDisposable disposable = new CompositeDisposable();
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * Drops the view and disposes of every running subscription; a later call starts afresh.
     */
    public void detachView() {
        view = null;
        disposable.clear();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new ViewNotAttachedException();
        }
    }

    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("Call attachView(view) before asking the presenter for data");
        }
    }
}
