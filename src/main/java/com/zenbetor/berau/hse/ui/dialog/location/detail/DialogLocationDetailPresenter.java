/*
 * Loads every location detail for a location id off the UI thread and delivers the list or the
 * error to the attached view.
 */
package com.zenbetor.berau.hse.ui.dialog.location.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;
import com.zenbetor.berau.hse.data.repository.LocationDetailRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

class DialogLocationDetailPresenter extends BasePresenter<DialogLocationDetailView>{

    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    private LocationDetailRepository repository;

    DialogLocationDetailPresenter(LocationDetailRepository repository,
                                  Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(Integer id){
        // subscribeOn runs the repository query on processScheduler and observeOn delivers the
        // list or error on androidScheduler. The subscription is added to the inherited disposable
        // so it can be released with the presenter. An exception from findAllByLocation goes to
        // the error callback rather than being thrown.
        disposable.add(Observable.create((ObservableEmitter<List<DataLocationDetail>> emitter) -> {
            try{
                emitter.onNext(repository.findAllByLocation(id));
            }catch (Exception e){
                emitter.onError(e);
            }
        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(list -> {
                    // The view may have detached while the query ran, so results are dropped when
                    // nothing is attached.
                    if (isViewAttached())
                        getView().showDataLocationDetail(list);
                    }, throwable -> {
                        if (isViewAttached())
                            getView().showError(throwable);
                }));
    }

}
