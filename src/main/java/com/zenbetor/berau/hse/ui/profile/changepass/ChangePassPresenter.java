/*
 * Presenter for the change-password screen. It calls DataManager.changePassword keyed by username,
 * doing the work on the process scheduler and observing on the Android scheduler. It then maps the
 * result's status to success or failure on the attached ChangePassView.
 */
package com.zenbetor.berau.hse.ui.profile.changepass;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataAuth;

import io.reactivex.Scheduler;

class ChangePassPresenter extends BasePresenter<ChangePassView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ChangePassPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The status string is compared ignoring case: "1" leads to showSuccess, while any other value
     * such as "0" leads to showFailed. Errors go to showError. No callback runs when the view has
     * detached.
     */
    void changePassword(DataAuth data){
        disposable.add(manager.changePassword(data.getUsername(), data)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(result -> {
                    if(isViewAttached()){
                        if(result.getStatus().equalsIgnoreCase("1")){
                            getView().showSuccess();
                        } else {
                            getView().showFailed();
                        }
                    }
                }, e -> {
                    if(isViewAttached()){
                        getView().showError(e);
                    }
                }));
    }
}
