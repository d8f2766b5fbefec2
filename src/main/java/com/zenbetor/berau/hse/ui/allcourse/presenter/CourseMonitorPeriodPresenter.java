/*
 * Requests course monitoring data for a period and reports it to a CourseMonitorPeriodView,
 * turning failures into a readable message. courseMonitorPeriod shows the loading indicator at
 * once and runs the request on processScheduler. On androidScheduler it hides the indicator before
 * delivering either the result or a message. An HTTP 500 gets a fixed text and other HTTP errors
 * use the "message" field of the JSON error body. Anything else falls back to the throwable's
 * localized message.
 */
package com.zenbetor.berau.hse.ui.allcourse.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.allcourse.view.CourseMonitorPeriodView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class CourseMonitorPeriodPresenter extends BasePresenter<CourseMonitorPeriodView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public CourseMonitorPeriodPresenter(SintesisApi dataManager,
                                      Scheduler androidScheduler,
                                      Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }


    /**
     * objPeriod is sent as given, and its keys are not checked here. showLoadingPeriod runs
     * synchronously before any attachment check, so a view must be attached when this is called.
     */
    public void courseMonitorPeriod(HashMap<String,Integer> objPeriod){
        getView().showLoadingPeriod();
        disposable.add(dataManager.courseMonitorPeriod("no-cache",objPeriod)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(courseMonitorPeriod -> {
                    if (isViewAttached()){
                        // The indicator is hidden first in both the success and the error path, so
                        // it never stays up once an attached view gets an answer.
                        getView().hideLoadingPeriod();
                        getView().onSuccessMonitorPeriod(courseMonitorPeriod);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().hideLoadingPeriod();
                        // Failures that are not HTTP errors, such as a failed connection, go to
                        // the else branch and show the throwable's own localized message.
                        if (throwable instanceof HttpException) {
                            HttpException exception = (HttpException) throwable;
                            if (exception.code() == 500) {
                                getView().onFailedMonitorPeriod("Internal Server Error");
                            } else {
                                // the server reports other failures as JSON with a "message" field
                                ResponseBody responseBodyError = exception.response().errorBody();
                                try {
                                    // string() consumes the error body, which an OkHttp body
                                    // allows only once. A body of {"message":"Period not found"}
                                    // makes the view show "Period not found".
                                    JSONObject errorjson = new JSONObject(responseBodyError.string());
                                    getView().onFailedMonitorPeriod(errorjson.getString("message"));
                                } catch (JSONException e1)  {
                                    e1.printStackTrace();
                                    getView().onFailedMonitorPeriod(throwable.getLocalizedMessage());
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                    getView().onFailedMonitorPeriod(throwable.getLocalizedMessage());
                                }
                            }

                        } else {
                            getView().onFailedMonitorPeriod(throwable.getLocalizedMessage());
                        }
                    }
                }));
    }

}
