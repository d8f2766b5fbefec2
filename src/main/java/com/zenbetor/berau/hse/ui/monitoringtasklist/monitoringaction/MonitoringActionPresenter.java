/*
 * Loads the photo for one action through DataManager. The request runs on the process scheduler,
 * and its result or error is delivered on the Android scheduler to the attached view.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringaction;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataPhoto;

import io.reactivex.Scheduler;

public class MonitoringActionPresenter extends BasePresenter <MonitoringActionView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    MonitoringActionPresenter(DataManager dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void showPhotoAction(Integer actionId) {
        // The subscription is added to the shared disposable container, so it can be cleared with
        // the presenter's other work.
        disposable.add(manager.getDataPhotoAction(actionId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(photo -> {
                    // Both callbacks check isViewAttached, so a result that arrives after
                    // detachView is dropped instead of reaching a destroyed view.
                    if (isViewAttached()) {
                        getView().showDataPhotoAction(photo);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }));
    }
}
