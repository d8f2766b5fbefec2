/*
 * Sends one user's email change through DataManager and reports the outcome to an attached
 * ChangeMailView. changeMail runs the request on the process scheduler and receives the outcome on
 * the Android scheduler. It calls showSuccess or showError only while a view is still attached.
 */
package com.zenbetor.berau.hse.ui.profile.changemail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.DataUser;

import io.reactivex.Scheduler;

public class ChangeMailPresenter extends BasePresenter<ChangeMailView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ChangeMailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager=manager;
        this.androidScheduler=androidScheduler;
        this.processScheduler=processScheduler;
    }

    void changeMail(DataUser user) {
        // The username is the first argument and the whole user the second. subscribeOn acts on
        // the source wherever it stands in the chain, so the request runs on processScheduler even
        // though the call comes after observeOn. The subscription goes into the inherited
        // disposable container.
        disposable.add(manager.changeProfile(user.getUsername(), user)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(result -> {
                    // The result value is never inspected, so any emitted result counts as
                    // success.
                    if (isViewAttached())
                        getView().showSuccess();
                }, e -> {
                    if (isViewAttached())
                        getView().showError(e);
                }));
    }


}
