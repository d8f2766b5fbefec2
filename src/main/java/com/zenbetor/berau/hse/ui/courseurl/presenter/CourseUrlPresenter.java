/*
 * Fetches a course URL entry from SintesisApi and passes the response or the error to the attached
 * view. The request runs on processScheduler and results are delivered on androidScheduler. The
 * subscription goes into the disposable container inherited from BasePresenter.
 */
package com.zenbetor.berau.hse.ui.courseurl.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.courseurl.view.CourseUrlView;

import io.reactivex.Scheduler;

import java.util.HashMap;

public class CourseUrlPresenter extends BasePresenter<CourseUrlView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public CourseUrlPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getCourseUrl(HashMap<String, Integer> data){
        // The first argument, "no-cache", is passed with every request, together with the
        // course_id and optional by_url_id map that the activity builds.
        disposable.add(dataManager.getCourseUrl("no-cache",data)
                .observeOn(androidScheduler).subscribeOn(processScheduler)
                .subscribe(r ->{
                    // A response that arrives after detachView is dropped rather than delivered to
                    // a destroyed screen.
                    if(isViewAttached()){
                        getView().onSuccessGetCourseUrl(r);
                    }
                }, e ->{
                    if(isViewAttached()){
                        getView().showError(e);
                    }
                })
        );
    }

}
