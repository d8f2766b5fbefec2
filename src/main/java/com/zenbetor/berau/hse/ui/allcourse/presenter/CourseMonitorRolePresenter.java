/*
 * Requests course monitoring data by role and reports it to a CourseMonitorRoleView, always with a
 * message string on failure. courseMonitorRole shows the loading indicator synchronously and runs
 * the request on processScheduler. Back on androidScheduler it hides the indicator and then
 * delivers the result or an error text. HTTP 500 maps to a fixed text and other HTTP errors map to
 * the "message" field of the JSON error body. Everything else maps to the throwable's localized
 * message.
 */
package com.zenbetor.berau.hse.ui.allcourse.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.allcourse.view.CourseMonitorRoleView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class CourseMonitorRolePresenter extends BasePresenter<CourseMonitorRoleView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public CourseMonitorRolePresenter(SintesisApi dataManager,
                                  Scheduler androidScheduler,
                                  Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }


    /**
     * objRole is passed through as given. showLoadingRole is called without checking
     * isViewAttached, so the caller must have a view attached.
     */
    public void courseMonitorRole(HashMap<String,Integer> objRole){
        getView().showLoadingRole();
        disposable.add(dataManager.courseMonitorRole("no-cache",objRole)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(courseMonitorRole -> {
                    if (isViewAttached()){
                        // The indicator is hidden before either outcome is delivered, so an
                        // attached view never keeps it shown after a response.
                        getView().hideLoadingRole();
                        getView().onSuccessMonitorRole(courseMonitorRole);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().hideLoadingRole();
                        if (throwable instanceof HttpException) {
                            HttpException exception = (HttpException) throwable;
                            // With status 500 the body is not inspected and the fixed text is
                            // used.
                            if (exception.code() == 500) {
                                getView().onFailedMonitorRole("Internal Server Error");
                            } else {
                                // the server reports other failures as JSON with a "message" field
                                ResponseBody responseBodyError = exception.response().errorBody();
                                try {
                                    // Consumes the one-shot error body. {"message":"No data"}
                                    // would reach the view as "No data".
                                    JSONObject errorjson = new JSONObject(responseBodyError.string());
                                    getView().onFailedMonitorRole(errorjson.getString("message"));
                                } catch (JSONException e1)  {
                                    e1.printStackTrace();
                                    getView().onFailedMonitorRole(throwable.getLocalizedMessage());
                                } catch (IOException e2) {
                                    // Reading the body failed, so the same fallback message is
                                    // shown.
                                    e2.printStackTrace();
                                    getView().onFailedMonitorRole(throwable.getLocalizedMessage());
                                }
                            }

                        } else {
                            // Failures without an HTTP status, such as a lost connection, end
                            // here.
                            getView().onFailedMonitorRole(throwable.getLocalizedMessage());
                        }
                    }
                }));
    }
}
