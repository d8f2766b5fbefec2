/*
 * Runs the two network calls of the feedback screen. Each call subscribes on the process scheduler
 * and observes on the Android scheduler, and its subscription goes into the shared disposable
 * container. A result or an error is forwarded to the view only while one is attached.
 */
package com.zenbetor.berau.hse.ui.begems.library.umpanbalik;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.begems.umpanbalik.BegemsUmpanBalik;

import io.reactivex.Scheduler;

public class InputUmpanBalikPresenter extends BasePresenter<InputUmpanBalikView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    /**
     * The schedulers are injected rather than fixed, so the caller decides where work and
     * callbacks run.
     */
    InputUmpanBalikPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The relation names are passed through unchanged to the data manager. Success goes to
     * showDataEmployeeInfo and failure to showError.
     */
    void getDataEmployeeInfo(String sidCode, String[] relationShip ) {
        disposable.add(
                manager.getDataEmployeeInfo(sidCode,relationShip)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataEmployeeInfo -> {
                    if (isViewAttached()) getView().showDataEmployeeInfo(dataEmployeeInfo);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                })
        );
    }

    /**
     * The server's reply map goes to the view's submitUmpanBalik, and a failure goes to showError,
     * which also closes the loading dialog.
     */
    void submitUmpanBalik(BegemsUmpanBalik umpanBalik) {
        disposable.add(
                manager.submitUmpanBalik(umpanBalik)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(stringObjectMap -> {
                    if (isViewAttached()) getView().submitUmpanBalik(stringObjectMap);
                },throwable -> {
                    if(isViewAttached()) getView().showError(throwable);
                })
        );
    }
}
