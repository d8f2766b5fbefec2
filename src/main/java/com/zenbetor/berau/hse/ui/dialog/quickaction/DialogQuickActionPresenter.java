/*
 * Loads all quick actions for DialogQuickActionView off the UI thread and hands the list back on
 * the Android scheduler. getDataAll runs the repository query on processScheduler and emits the
 * result once. It then delivers either the list or the error to the view, but only if the view is
 * still attached.
 */
package com.zenbetor.berau.hse.ui.dialog.quickaction;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataQuickAction;
import com.zenbetor.berau.hse.data.repository.QuickActionRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

class DialogQuickActionPresenter extends BasePresenter<DialogQuickActionView> {
    private QuickActionRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogQuickActionPresenter(QuickActionRepository repository,
                               Scheduler androidScheduler,
                               Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll() {
        // The subscription is kept in the inherited disposable container. Any exception from
        // findAll goes to onError instead of escaping.
        disposable.add(Observable.create(emitter -> {
            try {
                emitter.onNext(repository.findAll());
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(result -> {
                    if (isViewAttached()) {
                        // The cast is needed because the item type of this Observable is inferred
                        // as Object.
                        getView().showQuickAction((List<DataQuickAction>) result);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                })
        );
    }
}
