/*
 * Loads the DataObject list for a source data id on processScheduler and delivers it, or any
 * error, to the attached DialogObjectView on androidScheduler.
 */
package com.zenbetor.berau.hse.ui.dialog.object;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataObject;
import com.zenbetor.berau.hse.data.repository.ObjectRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

class DialogObjectPresenter extends BasePresenter<DialogObjectView> {

    private Scheduler androidScheduler;
    private ObjectRepository repository;
    private Scheduler processScheduler;

    DialogObjectPresenter(ObjectRepository repository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(Integer sourceDataId){
        // One list is emitted. subscribeOn runs this block on processScheduler wherever it sits in
        // the chain, and observeOn moves both callbacks onto androidScheduler.
        disposable.add(Observable.create((ObservableEmitter<List<DataObject>> emitter) -> {
            try {
                emitter.onNext(repository.findAll(sourceDataId));
            } catch (Exception e) {
                // A repository failure becomes an error event, so it reaches showError instead of
                // escaping the worker thread.
                emitter.onError(e);
            }
        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataObjects -> {
                    // The view may have been detached while the query ran, in which case the
                    // result is dropped.
                    if (isViewAttached()) {
                        getView().showDataObject(dataObjects);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
