/*
 * Loads incident cases from the DataManager, doing the work on one scheduler and delivering on
 * another, then hands the list or the error to the attached view. Each call registers one
 * subscription in the inherited disposable, and results that arrive after detachView are dropped.
 */
package com.zenbetor.berau.hse.ui.dialog.incidentcase;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class DialogIncidentCasePresenter extends BasePresenter<DialogIncidentCaseView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogIncidentCasePresenter(DataManager manager,
                                Scheduler androidScheduler,
                                Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getIncidentCase(){
        // subscribeOn chooses processScheduler for the fetch no matter where it sits in the chain;
        // observeOn puts both callbacks on androidScheduler. Repeated calls during a load run side
        // by side, and each result is shown as it arrives.
        disposable.add(manager.getIncidentCase().observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(incidentCases -> {
                    if(isViewAttached()){
                        getView().showDataIncidentCase(incidentCases);
                    }
                }, throwable -> {
                    if(isViewAttached()){
                        getView().showError(throwable);
                    }
                }));
    }
}
