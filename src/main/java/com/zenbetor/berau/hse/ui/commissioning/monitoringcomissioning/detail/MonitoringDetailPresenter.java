/*
 * Fetches the commissioning checklists for the monitoring detail screen and hands them to the
 * attached view. getDataChecklists runs the request on processScheduler, delivers the result on
 * androidScheduler, and adds the subscription to the inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class MonitoringDetailPresenter extends BasePresenter<MonitoringDetailView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    MonitoringDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataChecklists(){
        disposable.add(manager.getChecklists(true)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(response -> {
                   // Attachment is checked when the result arrives, not when the request starts. A
                   // result or error that arrives after the view detaches is dropped.
                   if (isViewAttached()){
                       getView().showDataChecklists(response);
                   }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().showError(throwable);
                    }
                }));
    }
}
