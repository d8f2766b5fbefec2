/*
 * Asks the API whether a user is a department head and reports the answer to a UserDepHeadView.
 * showLoading is called straight away, and the request is subscribed on processScheduler with
 * results delivered on androidScheduler. The subscription is added to the inherited disposable
 * container, and both callbacks check isViewAttached before clearing the loading state and
 * reporting. Failures reach the view as a single string for onFailedGetUserDepHead.
 */
package com.zenbetor.berau.hse.ui.calendar.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.calendar.view.UserDepHeadView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class UserDepHeadPresenter extends BasePresenter<UserDepHeadView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public UserDepHeadPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The integer parameters go to the API as a map together with the "no-cache" value. getView()
     * is called before any attach check, so the view must be attached when this method is called.
     */
    public void checkUserDepHead(HashMap<String, Integer> data) {
        getView().showLoading();
        disposable.add(dataManager.checkUserDepHead("no-cache", data)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(event -> {
                    if (isViewAttached()) {
                        // The loading state is cleared first, so the view can show the result, or
                        // a dialog based on it, without the progress indicator still visible.
                        getView().hideLoading();
                        getView().onSuccessGetUserDepHead(event);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        // Error mapping: an HTTP 500 gives a fixed text, and any other HTTP status
                        // shows the "message" field of the JSON error body. For example, a 403
                        // whose body has message "Bukan dept head" is shown as that text.
                        if (throwable instanceof HttpException) {
                            HttpException err = (HttpException) throwable;

                            if (err.code() == 500) {
                                getView().onFailedGetUserDepHead("Internal Server Error");
                            } else {
                                ResponseBody body = err.response().errorBody();
                                JSONObject jsonObject = null;
                                try {
                                    // If the body is not valid JSON or lacks "message", or reading
                                    // it fails, the catches below use the exception's localized
                                    // message instead.
                                    jsonObject = new JSONObject(body.string());
                                    getView().onFailedGetUserDepHead(jsonObject.getString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().onFailedGetUserDepHead(throwable.getLocalizedMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    getView().onFailedGetUserDepHead(throwable.getLocalizedMessage());
                                }
                            }
                        } else {
                            // Errors that are not HTTP errors, such as a missing network, report
                            // only their localized message.
                            getView().onFailedGetUserDepHead(throwable.getLocalizedMessage());
                        }
                    }

                }));
    }
}
