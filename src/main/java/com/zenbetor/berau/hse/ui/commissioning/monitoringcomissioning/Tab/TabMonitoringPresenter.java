/*
 * Fetches commissioning records through the DataManager and reports the list or the error to the
 * attached view; each tab fragment creates and owns its own instance.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class TabMonitoringPresenter extends BasePresenter<TabMonitoringView> {

    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    TabMonitoringPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The request is subscribed on processScheduler and its result or error is delivered on
     * androidScheduler, as the view callbacks touch widgets. The subscription goes into the
     * inherited disposable container, and the isViewAttached checks drop callbacks that arrive
     * after detachView.
     */
    void getDataMonitoring(Integer userId, Integer[] statusId, String[] expand) {
        disposable.add(manager.getDataMonitoringByTask(userId, statusId, expand)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataCommissioningResults -> {
                    if (isViewAttached()) {
                        getView().showDataCommissioning(dataCommissioningResults);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
