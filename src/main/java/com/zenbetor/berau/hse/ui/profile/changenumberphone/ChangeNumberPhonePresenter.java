/*
 * Presenter for the change-number screen. It calls DataManager.changeProfile keyed by the user's
 * username, then reports the outcome to the attached ChangeNumberPhoneView. Work runs on the
 * process scheduler and results are delivered on the Android scheduler.
 */
package com.zenbetor.berau.hse.ui.profile.changenumberphone;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataUser;

import io.reactivex.Scheduler;

public class ChangeNumberPhonePresenter extends BasePresenter<ChangeNumberPhoneView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ChangeNumberPhonePresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The subscription is added to the inherited disposable container. When the view is attached,
     * any emitted result triggers showSuccess, because nothing in result is inspected. Errors
     * reach showError, and nothing runs when the view is detached.
     */
    void changeNumberPhone(DataUser data){
        disposable.add(manager.changeProfile(data.getUsername(), data)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(result -> {
                    if(isViewAttached()){
                        getView().showSuccess();
                    } else if (isViewAttached()) {
                        getView().showFailed();
                    }
                }, e -> {
                    if(isViewAttached()){
                        getView().showError(e);
                    }
                }));
    }
}
