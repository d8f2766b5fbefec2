/*
 * Requests course monitoring data and reports it to a CourseMonitorView, turning any failure into
 * a message string. courseMonitor shows the loading indicator immediately and runs the request on
 * processScheduler. On androidScheduler it hides the indicator before passing on the result or a
 * message. A 500 status yields a fixed text and other HTTP statuses yield the "message" field of
 * the JSON error body. Any other failure yields the throwable's localized message.
 */
package com.zenbetor.berau.hse.ui.allcourse.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.allcourse.view.CourseMonitorView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class CourseMonitorPresenter extends BasePresenter<CourseMonitorView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public CourseMonitorPresenter(SintesisApi dataManager,
                                  Scheduler androidScheduler,
                                  Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }


    /**
     * objMonitor is forwarded unchanged with the fixed "no-cache" argument. showLoadingMonitor is
     * called before any attachment check, so the view must already be attached.
     */
    public void courseMonitor(HashMap<String,Integer> objMonitor){
        getView().showLoadingMonitor();
        disposable.add(dataManager.courseMonitor("no-cache",objMonitor)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(courseMonitor -> {
                    if (isViewAttached()){
                        // Hiding comes before the result in both callbacks, so the indicator is
                        // cleared before the view reacts.
                        getView().hideLoadingMonitor();
                        getView().onSuccessMonitor(courseMonitor);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().hideLoadingMonitor();
                        if (throwable instanceof HttpException) {
                            HttpException exception = (HttpException) throwable;
                            // A 500 response shows the fixed text and its body is never read.
                            if (exception.code() == 500) {
                                getView().onFailedMonitor("Internal Server Error");
                            } else {
                                // the server reports other failures as JSON with a "message" field
                                ResponseBody responseBodyError = exception.response().errorBody();
                                try {
                                    // The error body is read once here. For example,
                                    // {"message":"Invalid course"} shows "Invalid course".
                                    JSONObject errorjson = new JSONObject(responseBodyError.string());
                                    getView().onFailedMonitor(errorjson.getString("message"));
                                } catch (JSONException e1)  {
                                    e1.printStackTrace();
                                    getView().onFailedMonitor(throwable.getLocalizedMessage());
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                    getView().onFailedMonitor(throwable.getLocalizedMessage());
                                }
                            }

                        } else {
                            getView().onFailedMonitor(throwable.getLocalizedMessage());
                        }
                    }
                }));
    }
}
