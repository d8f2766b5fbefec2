/*
 * Runs the screen's two data requests through DataManager and hands their results to the attached
 * ExecutionView. Each request subscribes on processScheduler, delivers on androidScheduler, and
 * adds its subscription to the disposable container held by BasePresenter. Both the success and
 * error callbacks first check isViewAttached, so a detached fragment receives nothing. Errors from
 * either request go to showError.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class ExecutionPresenter extends BasePresenter<ExecutionView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ExecutionPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataPic(Integer employee, String privilege, String[] expand) {
        disposable.add(manager.getDataPic(employee, privilege, expand)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(pic -> {
                    if (isViewAttached()) {
                        getView().successGetPic(pic);
                    }

                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * site and unitCompany may each be null and are passed on as given, after the fixed first
     * argument.
     */
    void getCalendarCommissioning(Integer site, Integer unitCompany, String[] expand) {
        disposable.add(manager.getCalendarCommissioning(4103, site, unitCompany, expand)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(commissionings -> {
                    if (isViewAttached()) {
                        getView().showDataScheduledCommissioning(commissionings);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

}
