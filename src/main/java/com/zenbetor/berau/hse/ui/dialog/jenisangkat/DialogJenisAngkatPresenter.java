/*
 * Loads the DataJenisAngkat list for an activity id away from the UI thread and hands it to the
 * attached view. getDataAll wraps repository.findAll in an Observable, runs it on
 * processScheduler, delivers on androidScheduler, and adds the subscription to the inherited
 * disposable container.
 */
package com.zenbetor.berau.hse.ui.dialog.jenisangkat;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkat;
import com.zenbetor.berau.hse.data.repository.JenisAngkatRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

class DialogJenisAngkatPresenter extends BasePresenter<DialogJenisAngkatView> {

    private JenisAngkatRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogJenisAngkatPresenter(JenisAngkatRepository repository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(int activityId) {
        // findAll runs once per subscription and its one result is emitted; any exception it
        // throws goes to onError and then to showError.
        disposable.add(Observable.<List<DataJenisAngkat>>create(emitter -> {
            try {
                emitter.onNext(repository.findAll(activityId));
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(list -> {
                    // Results that arrive after detachView are dropped.
                    if (isViewAttached()) {
                        getView().showDataJenisAngkat(list);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
