/*
 * Fetches the monitoring list for a user id from the data manager and delivers it, or the error,
 * to the attached view. The request subscribes on the process scheduler and is observed on the
 * android scheduler. Each subscription joins the inherited disposable container, and results
 * arriving after detachView are dropped by the isViewAttached checks.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class MonitoringAreaPjaPresenter extends BasePresenter<MonitoringAreaPjaView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    MonitoringAreaPjaPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataMonitoring(Integer userId) {
        disposable.add(manager.getMonitoringAreaPja(userId, "true")
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(list -> {
                            if (isViewAttached()) {
                                getView().showDataMonitoring(list);
                            }
                        },
                        e -> {
                            if (isViewAttached()) {
                                getView().showError(e);
                            }
                        }));
    }
}
