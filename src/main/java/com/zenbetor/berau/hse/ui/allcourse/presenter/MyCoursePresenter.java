/*
 * Loads the courses of one user for a MyCourseView. getMyCourse runs the request on
 * processScheduler and delivers the result or the error on androidScheduler. Either reaches the
 * view only while it is attached. The subscription is kept in the inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.allcourse.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.allcourse.view.MyCourseView;

import io.reactivex.Scheduler;

public class MyCoursePresenter extends BasePresenter<MyCourseView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public MyCoursePresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getMyCourse(int userId){

        // The fixed "no-cache" argument is sent with every call. A failure goes to showError with
        // the throwable unchanged.
        disposable.add(dataManager.getMyCourse("no-cache", userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(course -> {
                    if (isViewAttached()){
                        getView().onSuccessGetMyCourse(course);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().showError(throwable);
                    }
                }));

    }
}
