/*
 * Reads all activities from the ActivityRepository and hands the list to the attached
 * DialogActivityView. The blocking findAll call is wrapped in Observable.create, subscribed on
 * processScheduler and observed on androidScheduler. The subscription is kept in the inherited
 * disposable container so that it can be disposed together with the presenter's other work.
 */
package com.zenbetor.berau.hse.ui.dialog.activity;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.oak.DataActivity;
import com.zenbetor.berau.hse.data.repository.ActivityRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

class DialogActivityPresenter extends BasePresenter<DialogActivityView> {

    private ActivityRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogActivityPresenter(ActivityRepository repository, Scheduler androidScheduler, Scheduler processScheduler){
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(){
        // Any exception from findAll is turned into onError, so it reaches showError instead of
        // escaping from the emitter.
        disposable.add(Observable.create(e ->{
            try {
                e.onNext(repository.findAll());
            }catch (Exception ex){
                e.onError(ex);
            }
        })
                .observeOn(androidScheduler).subscribeOn(processScheduler)
                .subscribe(r ->{
                    if(isViewAttached()){
                        // The cast is needed because this Observable.create is untyped and emits
                        // Object.
                        getView().showDataActivity((List<DataActivity>) r);
                    }
                }, e ->{
                    // Errors are dropped as well when the view has already detached.
                    if(isViewAttached()){
                        getView().showError(e);
                    }
                })
        );
    }
}
