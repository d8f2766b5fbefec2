/*
 * Loads the DataObjectDetail entries of one object on processScheduler and delivers them, or any
 * error, to the attached DialogObjectDetailView on androidScheduler.
 */
package com.zenbetor.berau.hse.ui.dialog.object.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;
import com.zenbetor.berau.hse.data.repository.ObjectDetailRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

class DialogObjectDetailPresenter extends BasePresenter<DialogObjectDetailView> {

    private Scheduler androidScheduler;
    private ObjectDetailRepository repository;
    private Scheduler processScheduler;

    DialogObjectDetailPresenter(ObjectDetailRepository repository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(Integer objectId){
        // One list is emitted. subscribeOn places this query on processScheduler regardless of its
        // position in the chain, while observeOn moves both callbacks onto androidScheduler.
        disposable.add(Observable.create((ObservableEmitter<List<DataObjectDetail>> emitter) -> {
            try {
                emitter.onNext(repository.findAllByObject(objectId));
            } catch (Exception e) {
                // Any exception from findAllByObject becomes an error event and ends up in
                // showError.
                emitter.onError(e);
            }
        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataObjects -> {
                    // Results that arrive after the activity has detached are dropped here.
                    if (isViewAttached()) {
                        getView().showDataObjectDetail(dataObjects);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
