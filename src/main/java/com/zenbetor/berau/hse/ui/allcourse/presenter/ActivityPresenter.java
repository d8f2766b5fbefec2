/*
 * Fetches one activity of a course section for a user and hands it to an ActivityView. getActivity
 * runs the data manager's request on processScheduler and delivers the result or the error on
 * androidScheduler. Either one reaches the view only while isViewAttached() holds. The
 * subscription is kept in the inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.allcourse.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.allcourse.view.ActivityView;

import io.reactivex.Scheduler;

public class ActivityPresenter extends BasePresenter<ActivityView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public  ActivityPresenter(SintesisApi dataManager,
                            Scheduler androidScheduler,
                            Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getActivity(int userId, int courseId, int sectionId){

        // Every call sends the fixed first argument "no-cache". subscribeOn still moves the
        // upstream request onto processScheduler even though it comes after observeOn.
        disposable.add(dataManager.getActivity("no-cache", userId, courseId ,sectionId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(activity -> {
                    if (isViewAttached()){
                        getView().onSuccessGetActivity(activity);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().showError(throwable);
                    }
                }));

    }
}
