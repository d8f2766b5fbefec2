/*
 * Loads monitoring items on a background scheduler and delivers them, or the error, to the
 * attached view on the Android scheduler. Each subscription is added to the inherited disposable.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.itemmonitoring;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class DialogEnviroItemMonitoringPresenter extends BasePresenter<DialogEnviroItemMonitoringView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    /**
     * Both schedulers come from the activity: processScheduler runs the query and androidScheduler
     * runs the callbacks.
     */
    public DialogEnviroItemMonitoringPresenter(DataManager manager
            , Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Any of the ids may be null and is passed unchanged to the data manager; the activity sends
     * null for site, category or item when none was given.
     */
    public void getItemMonitoring(Integer siteId, Integer categoryId, Integer itemId
            , Integer statusId) {
        disposable.add(manager.getDataItemMonitoring(siteId, categoryId, itemId, statusId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(itemMonitorings -> {
                    // Results and errors that arrive after the view detached are silently dropped.
                    if (isViewAttached())
                        getView().showDataItemMonitoring(itemMonitorings);
                }, throwable -> {
                    if (isViewAttached())
                        getView().showError(throwable);
                }));
    }
}
