/*
 * Sends a new vaccination body through DataManager and routes the single outcome back to
 * InputVaccineView. The request runs on the process scheduler and results arrive on the Android
 * scheduler. The subscription joins the inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.vaccine.input;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.vaccine.BodyInputVaccine;

import io.reactivex.Scheduler;

class InputVaccinePresenter extends BasePresenter<InputVaccineView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    InputVaccinePresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void sendDataVaccine(BodyInputVaccine body) {
        // subscribeOn decides where the request starts wherever it appears in the chain, and
        // observeOn decides where the two callbacks run.
        disposable.add(manager.sendDataVaccine(body)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(result -> {
                    if (isViewAttached()) {
                        getView().showResult(result);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }));
    }
}
