/*
 * Requests a ResponUserDic from SintesisApi.checkUserDic and reports the outcome to an attached
 * UserDicView. The call runs on processScheduler, and its callbacks run on androidScheduler. The
 * subscription goes into the inherited disposable container, and each callback first checks that
 * the view is still attached. Every failure becomes a single message string: HTTP 500 gets a fixed
 * text, other HTTP errors use the "message" field of the JSON error body, and anything else uses
 * the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.calendar.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.calendar.view.UserDicView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class UserDicPresenter extends BasePresenter<UserDicView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler, processScheduler;

    public UserDicPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Calls showLoading at once through getView() without an attachment check, so a view must be
     * attached when this is called. The data map is passed to the API as it is, with "no-cache" as
     * the first argument.
     */
    public void checkUserDic(HashMap<String, Integer> data){
        getView().showLoading();
        disposable.add(dataManager.checkUserDic("no-cache", data)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dic -> {
                    if(isViewAttached()){
                        getView().hideLoading();
                        getView().onSuccessGetUserDic(dic);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.code() == 500) {
                                getView().onFailedGetUserDic("Internal Server Error");
                            } else {
                                // For example, a 400 with the body {"message":"Not found"} is
                                // reported as Not found. An OkHttp response body can be read only
                                // once.
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    JSONObject jsonObject = new JSONObject(body.string());
                                    getView().onFailedGetUserDic(jsonObject.getString("message"));
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    // The body was not JSON or had no "message" key, so the
                                    // HttpException's own message is shown rather than the parse
                                    // error's.
                                    getView().onFailedGetUserDic(e.getLocalizedMessage());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    getView().onFailedGetUserDic(e.getLocalizedMessage());
                                }
                            }
                        } else {
                            getView().onFailedGetUserDic(e.getLocalizedMessage());
                        }
                    }
                }));
    }
}
