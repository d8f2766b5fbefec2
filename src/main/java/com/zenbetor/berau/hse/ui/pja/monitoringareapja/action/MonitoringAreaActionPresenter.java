/*
 * Loads the photo of one action by id from the data manager and passes it, or the error, to the
 * attached view. The work subscribes on the process scheduler and is observed on the android
 * scheduler. The subscription joins the inherited disposable container, and callbacks after
 * detachView are skipped by isViewAttached.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja.action;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class MonitoringAreaActionPresenter extends BasePresenter<MonitoringAreaActionView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    MonitoringAreaActionPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void showPhotoAction(Integer actionId) {
        disposable.add(manager.getDataPhotoAction(actionId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(photo -> {
                            if (isViewAttached())
                                getView().showDataPhotoAction(photo);
                        },
                        e -> {
                            if (isViewAttached())
                                getView().showError(e);
                        }));
    }
}
