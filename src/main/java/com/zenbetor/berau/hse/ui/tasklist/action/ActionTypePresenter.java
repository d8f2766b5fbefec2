/*
 * Loads active action types and a stored action photo through the data manager and passes each
 * result or error to the attached view. Work runs on the process scheduler and callbacks on the
 * Android scheduler, and each subscription is added to the inherited disposable.
 */
package com.zenbetor.berau.hse.ui.tasklist.action;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class ActionTypePresenter extends BasePresenter<ActionTypeView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ActionTypePresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Results and errors are dropped when no view is attached; subscribeOn sets where the query
     * runs regardless of its place after observeOn.
     */
    void getDataActionType(Integer isActive) {
        this.disposable.add(manager
                .getActionTypeListIsActive(isActive)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(data -> {
                    if (isViewAttached()) {
                        getView().showActionType(data);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }));
    }
    /**
     * Same pattern as getDataActionType, delivering one photo to showDataPhoto.
     */
    void getPhotoAction(Integer actionId){
        this.disposable.add(manager
            .getDataPhotoAction(actionId)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(data -> {
                if (isViewAttached()){
                    getView().showDataPhoto(data);
                }
            }, e -> {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            })
        );
    }
}
