/*
 * Loads the locations for one site id off the main thread and hands them to the attached
 * DialogLocationView. getDataAll wraps a single repository.findAll call in an Observable, runs it
 * on processScheduler, and delivers the list or any exception on androidScheduler. It keeps the
 * subscription in the inherited disposable field.
 */
package com.zenbetor.berau.hse.ui.dialog.location;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataLocation;
import com.zenbetor.berau.hse.data.repository.LocationRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

class DialogLocationPresenter extends BasePresenter<DialogLocationView> {

    private LocationRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogLocationPresenter(LocationRepository repository,
                          Scheduler androidScheduler,
                          Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(Integer siteId) {
        disposable.add(Observable.create(emitter -> {
            try {
                // One list is emitted per call; an exception from findAll goes to onError and
                // reaches showError instead.
                emitter.onNext(repository.findAll(siteId));
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        locationList -> {
                            if (isViewAttached()) {
                                // The cast is needed because Observable.create here infers an
                                // Object element type.
                                getView().showDataLocation((List<DataLocation>) locationList);
                            }
                        },
                        throwable -> {
                            if (isViewAttached())
                                getView().showError(throwable);
                        }));
    }
}
