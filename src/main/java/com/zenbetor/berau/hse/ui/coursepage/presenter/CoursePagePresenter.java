/*
 * Fetches a course page through the injected API and hands the result or the error to the attached
 * view. The request runs on the process scheduler and its callbacks run on the Android scheduler.
 * Each callback checks that a view is still attached first.
 */
package com.zenbetor.berau.hse.ui.coursepage.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.coursepage.view.CoursePageView;

import io.reactivex.Scheduler;

import java.util.HashMap;

public class CoursePagePresenter extends BasePresenter<CoursePageView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public CoursePagePresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Each call starts a new request and adds its subscription to the inherited disposable
     * container. subscribeOn acts on the source wherever it sits in the chain, so its order after
     * observeOn does not change where the request runs.
     */
    public void getCoursePage(HashMap<String, Integer> data) {
        disposable.add(dataManager.getCoursePage("no-cache", data)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        coursePage -> {
                            // The view may have been detached while the request ran, so both
                            // callbacks do nothing when no view is attached.
                            if (isViewAttached()) getView().onSuccessGetCoursePage(coursePage);
                        },
                        e -> {
                            if (isViewAttached()) getView().showError(e);
                        })
        );
    }
}
