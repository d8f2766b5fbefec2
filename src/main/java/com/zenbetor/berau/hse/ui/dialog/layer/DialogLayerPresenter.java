/*
 * Loads the lookup rows for one code off the main thread and hands them to the attached
 * DialogLayerView. getDataAll wraps a single repository.findAll call in an Observable, runs it on
 * processScheduler, and delivers the list or any exception on androidScheduler. It keeps the
 * subscription in the inherited disposable field.
 */
package com.zenbetor.berau.hse.ui.dialog.layer;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

class DialogLayerPresenter extends BasePresenter<DialogLayerView> {

    private LookUpOakRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogLayerPresenter(LookUpOakRepository repository,
                                Scheduler androidScheduler,
                                Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(String code) {
        disposable.add(Observable.create(emitter -> {
            try {
                // One list is emitted per call; an exception from findAll goes to onError and
                // reaches showError instead.
                emitter.onNext(repository.findAll(code));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        lookUpList -> {
                            if (isViewAttached()) {
                                // The cast is needed because Observable.create here infers an
                                // Object element type.
                                getView().showDataLayer((List<DataLookUpOAK>) lookUpList);
                            }
                        },
                        throwable -> {
                            if (isViewAttached())
                                getView().showError(throwable);
                        }));
    }
}
