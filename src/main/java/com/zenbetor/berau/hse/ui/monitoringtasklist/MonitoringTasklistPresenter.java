/*
 * A presenter fetches the monitoring tasklist for one user through the DataManager and sends the
 * list, or the error, to the attached MonitoringTasklistView.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class MonitoringTasklistPresenter extends BasePresenter<MonitoringTasklistView> {
    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    MonitoringTasklistPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Does the work on processScheduler and delivers on androidScheduler. The subscription goes
     * into the base presenter's disposable, and each callback checks that a view is still attached
     * before calling it, so a late result after detach is dropped.
     */
    void getDataMonitoring(Integer userId) {
        disposable.add(
                manager.getMonitoringTasklist(userId, "true")
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(item -> {
                            if (isViewAttached()) {
                                getView().showDataMonitoringTasklist(item);
                            }
                        }, e -> {
                            if (isViewAttached()) {
                                getView().showError(e);
                            }
                        })
        );
    }
}
