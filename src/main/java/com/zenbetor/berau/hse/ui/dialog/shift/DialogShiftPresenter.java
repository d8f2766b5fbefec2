/*
 * Loads every lookup entry of a given type from the repository in the background and hands the
 * list, or the failure, to the attached view on the Android scheduler.
 */
package com.zenbetor.berau.hse.ui.dialog.shift;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;
import com.zenbetor.berau.hse.data.repository.LookUpOakRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

class DialogShiftPresenter extends BasePresenter<DialogShiftView> {
    private LookUpOakRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogShiftPresenter(LookUpOakRepository repository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(String lookUpType) {
        // The query runs inside create on the process scheduler; a thrown exception is passed to
        // onError, so it reaches showError.
        disposable.add(Observable.create((ObservableEmitter<List<DataLookUpOAK>> e) -> {
            try {
                List<DataLookUpOAK> entities = repository.findAll(lookUpType);
                e.onNext(entities);
            } catch (Exception ex) {
                e.onError(ex);
            }

        })
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(s -> {
                    // The view may have been detached before the result arrives; then the result
                    // is dropped.
                    if (isViewAttached()) getView().showDataShift(s);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                })
        );
    }
}
