/*
 * Loads the sections of a course for a user and marks activities complete, both for a SectionView.
 * Each method starts its own request on processScheduler with callbacks on androidScheduler. The
 * subscription is stored in the inherited disposable container. Outcomes reach the view only while
 * it is attached.
 */
package com.zenbetor.berau.hse.ui.allcourse.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.allcourse.view.SectionView;

import io.reactivex.Scheduler;

public class SectionPresenter extends BasePresenter<SectionView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public SectionPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getSection(int userId, int courseId){

        // The section list goes to onSuccessGetSection, and failures go to showError with the
        // throwable.
        disposable.add(dataManager.getSection("no-cache", userId, courseId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(section -> {
                    if (isViewAttached()){
                        getView().onSuccessGetSection(section);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().showError(throwable);
                    }
                }));

    }

    /**
     * Sends the same setActivityComplete request as SetCompleteActivityPresenter. state is
     * forwarded as given without range checks.
     */
    public void setCompleteActivity(int userId, int activityId, int state){
        disposable.add(dataManager.setActivityComplete("no-cache", userId, activityId , state)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(status -> {
                    if (isViewAttached()){
                        getView().onSuccessSetComplete(status);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        // The throwable is dropped, so the view only learns that the update
                        // failed, not why.
                        getView().onFailedSetComplete();
                    }
                }));
    }
}
