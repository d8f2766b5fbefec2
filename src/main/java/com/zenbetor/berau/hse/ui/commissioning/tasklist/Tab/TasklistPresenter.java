/*
 * Runs the data requests for the tasklist tabs. Each call subscribes on processScheduler, delivers
 * on androidScheduler, and adds its subscription to the disposable inherited from BasePresenter.
 * Results go to the attached TasklistView: getDataPic reports to successGetPic or showError, and
 * getDataCommissioning reports to showDataCommissioning or showError.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class TasklistPresenter extends BasePresenter<TasklistView> {
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    TasklistPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * A success with no view attached is not delivered.
     */
    void getDataPic(Integer userId, String code, String [] expand) {
        // When the view is detached but getView still returns one, a success is reported to
        // failedGetPic instead; an error with no attached view is dropped.
        disposable.add(manager.getDataPic(userId,code,expand)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(data -> {
                if (isViewAttached()) {
                    getView().successGetPic(data);
                } else if (getView() != null) {
                    getView().failedGetPic();
                }
            }, throwable -> {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            })
        );
    }

    /**
     * site and vendor are passed through unchanged and may be null; each tab fills only one of
     * them per call.
     */
    void getDataCommissioning(String process, Integer site, Integer vendor, String [] expand) {
        disposable.add(manager.getDataCommissioningByTask(process,site,vendor,expand)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(data -> {
                if (isViewAttached()) {
                    getView().showDataCommissioning(data);
                }
            }, throwable -> {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            })
        );
    }
}
