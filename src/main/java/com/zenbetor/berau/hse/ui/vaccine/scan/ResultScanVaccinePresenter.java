/*
 * Loads one vaccination record by id and posts an updated record back, each through DataManager.
 * Both calls start on the process scheduler, deliver on the Android scheduler and add their
 * subscription to the inherited disposable container. Results and errors reach
 * ResultScanVaccineView only while isViewAttached holds.
 */
package com.zenbetor.berau.hse.ui.vaccine.scan;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.vaccine.DataVaccine;

import io.reactivex.Scheduler;

class ResultScanVaccinePresenter extends BasePresenter<ResultScanVaccineView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ResultScanVaccinePresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Errors go to showError rather than showDataVaccine, so a failed fetch shows a toast but
     * leaves the screen open.
     */
    void getDataVaccineById(Integer id) {
        disposable.add(manager.getDataVaccineById(id)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(result -> {
                    if (isViewAttached()) {
                        getView().showDataVaccine(result);
                    }
                }, t -> {
                    if (isViewAttached()) {
                        getView().showError(t);
                    }
                }));
    }

    /**
     * Posts the already-fetched record through sendDataVaccineWithID. Its DataResultVaccine reply
     * can carry the employee details that showResult appends on failure.
     */
    void sendDataVaccine(DataVaccine body) {
        disposable.add(manager.sendDataVaccineWithID(body)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(result -> {
                    if (isViewAttached()) {
                        getView().showResult(result);
                    }
                }, t -> {
                    if (isViewAttached()) {
                        getView().showError(t);

                    }
                }));
    }
}
