/*
 * Marks one activity of a user with a completion state and tells a SetCompleteActivityView the
 * outcome. setCompleteActivity runs the request on processScheduler and reports on
 * androidScheduler, but only while the view is attached.
 */
package com.zenbetor.berau.hse.ui.allcourse.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.allcourse.view.SetCompleteActivityView;

import io.reactivex.Scheduler;

public class SetCompleteActivityPresenter extends BasePresenter<SetCompleteActivityView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public SetCompleteActivityPresenter(SintesisApi dataManager,
                            Scheduler androidScheduler,
                            Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void setCompleteActivity(int userId, int activityId, int state){

        // userId, activityId and state go to the data manager unchanged with the fixed "no-cache"
        // argument.
        disposable.add(dataManager.setActivityComplete("no-cache", userId, activityId , state)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(status -> {
                    if (isViewAttached()){
                        // The returned status is passed on to the view as received.
                        getView().onSuccessSetComplete(status);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        // The failure callback takes no argument, so the cause of the error is not
                        // passed to the view.
                        getView().onFailedSetComplete();
                    }
                }));

    }
}
