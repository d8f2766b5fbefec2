/*
 * Runs the two data requests for the scanned-unit screen through DataManager. Work is subscribed
 * on the process scheduler and results are delivered on the Android scheduler. Each subscription
 * is added to the inherited disposable collection. Success and error are both forwarded to the
 * view only while one is attached.
 */
package com.zenbetor.berau.hse.ui.resultscan.unit;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class ResultScanUnitPresenter extends BasePresenter<ResultScanUnitView> {
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ResultScanUnitPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Fetches permit data for a SID code; the view starts the register request from its own
     * success callback.
     */
    void getPermitUnit(String sidCode){
        disposable.add(manager.getPermitUnit(sidCode)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataPermitUnit -> {
                    if(isViewAttached()){
                        getView().showDataPermitUnit(dataPermitUnit);
                    }
                }, throwable -> {
                    if(isViewAttached()){
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * The activity passes the unit's SID code here, taken from the permit response.
     */
    void getCommissioningRegister(String sidCodeOrHullNumber){
        disposable.add(manager.getDataCommissioningRegister(sidCodeOrHullNumber)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataCommissioningRegisterList -> {
                    if(isViewAttached()){
                        getView().showDataCommissioningRegister(dataCommissioningRegisterList);
                    }
                }, throwable -> {
                    if(isViewAttached()){
                        getView().showError(throwable);
                    }
                }));

    }
}
