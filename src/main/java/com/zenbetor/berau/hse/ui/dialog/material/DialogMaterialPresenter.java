/*
 * Fetches the materials for an activity id in the background and passes the list or the failure to
 * the attached view.
 */
package com.zenbetor.berau.hse.ui.dialog.material;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.oak.DataMaterial;
import com.zenbetor.berau.hse.data.repository.MaterialRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

class DialogMaterialPresenter extends BasePresenter<DialogMaterialView>{

    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    private MaterialRepository repository;

    DialogMaterialPresenter(MaterialRepository repository,
                            Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(int activityId){
        // The query runs on processScheduler because of subscribeOn, and observeOn moves both
        // callbacks to androidScheduler. Any exception from findAll becomes an onError. The
        // subscription joins the inherited disposable for later release.
        disposable.add(Observable.create((ObservableEmitter<List<DataMaterial>> emitter) -> {
            try{
                emitter.onNext(repository.findAll(activityId));
            }catch (Exception e){
                emitter.onError(e);
            }
        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(list -> {
                    // Skips delivery when the view detached while the query was running.
                    if (isViewAttached())
                        getView().showDataMaterial(list);
                    }, throwable -> {
                        if (isViewAttached())
                            getView().showError(throwable);
                }));
    }

}
