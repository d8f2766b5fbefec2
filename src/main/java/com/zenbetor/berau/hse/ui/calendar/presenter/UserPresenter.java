/*
 * Looks up users through three SintesisApi calls and sends each result to the same UserView
 * callbacks. getUser searches by a keyword string, while getUserExternal and getUserAppExternal
 * send a map of string parameters. All three pass "no-cache" as the first argument, run on
 * processScheduler, deliver on androidScheduler and store their subscription in the inherited
 * disposable container. Success and failure always go to onSuccessGetUser and onFailedGetUser, so
 * the view cannot tell which request answered. Each method maps errors the same way: a fixed text
 * for HTTP 500, the JSON "message" field for other HTTP errors, and the exception's localized
 * message otherwise.
 */
package com.zenbetor.berau.hse.ui.calendar.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.calendar.view.UserView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class UserPresenter extends BasePresenter<UserView> {

    /**
     * Backs all three requests. It is set once in the constructor and never replaced.
     */
    private SintesisApi dataManager;
    /**
     * androidScheduler receives every callback, and processScheduler runs the network
     * subscription.
     */
    private Scheduler androidScheduler, processScheduler;

    public UserPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Calls showLoading before subscribing and without checking attachment, so a view must be
     * attached. Each call adds a new subscription. If two lookups overlap, the first to finish
     * hides the loading indicator while the other is still pending.
     */
    public void getUser(String keyword){
        getView().showLoading();
        disposable.add(dataManager.getUser("no-cache", keyword)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(sintesis -> {
                    // If the view detached before the response arrived, the result is dropped and
                    // never delivered later.
                    if(isViewAttached()){
                        getView().hideLoading();
                        getView().onSuccessGetUser(sintesis);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // A 500 is reported with a fixed text, and its body is never read.
                            if (httpException.code() == 500) {
                                getView().onFailedGetUser("Internal Server Error");
                            } else {
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    // Expects an error body such as {"message":"User not found"},
                                    // which is reported as User not found.
                                    JSONObject jsonObject = new JSONObject(body.string());
                                    getView().onFailedGetUser(jsonObject.getString("message"));
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    // The body was not JSON or lacked the "message" key, so the
                                    // HttpException's message is shown instead of the parse
                                    // error's.
                                    getView().onFailedGetUser(e.getLocalizedMessage());
                                } catch (IOException e1) {
                                    // Reading the body failed, so the same fallback as the JSON
                                    // case applies.
                                    e1.printStackTrace();
                                    getView().onFailedGetUser(e.getLocalizedMessage());
                                }
                            }
                        } else {
                            // Non-HTTP failures, such as connection errors, carry only the
                            // exception's localized message, which can be null for some
                            // Throwables.
                            getView().onFailedGetUser(e.getLocalizedMessage());
                        }
                    }
                }));
    }

    /**
     * Sends the map to getUserExternal. Everything else matches getUser, including the shared
     * success and failure callbacks.
     */
    public void getUserExternal(HashMap<String, String> data){
        getView().showLoading();
        disposable.add(dataManager.getUserExternal("no-cache", data)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(sintesis -> {
                    if(isViewAttached()){
                        getView().hideLoading();
                        getView().onSuccessGetUser(sintesis);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.code() == 500) {
                                getView().onFailedGetUser("Internal Server Error");
                            } else {
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    JSONObject jsonObject = new JSONObject(body.string());
                                    getView().onFailedGetUser(jsonObject.getString("message"));
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    getView().onFailedGetUser(e.getLocalizedMessage());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    getView().onFailedGetUser(e.getLocalizedMessage());
                                }
                            }
                        } else {
                            getView().onFailedGetUser(e.getLocalizedMessage());
                        }
                    }
                }));
    }

    /**
     * Same flow as getUserExternal but calls getUserAppExternal. The caller picks which of the two
     * API methods fits the map it built.
     */
    public void getUserAppExternal(HashMap<String, String> data){
        getView().showLoading();
        disposable.add(dataManager.getUserAppExternal("no-cache", data)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(sintesis -> {
                    if(isViewAttached()){
                        getView().hideLoading();
                        getView().onSuccessGetUser(sintesis);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.code() == 500) {
                                getView().onFailedGetUser("Internal Server Error");
                            } else {
                                ResponseBody body = httpException.response().errorBody();
                                try {
                                    JSONObject jsonObject = new JSONObject(body.string());
                                    getView().onFailedGetUser(jsonObject.getString("message"));
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    getView().onFailedGetUser(e.getLocalizedMessage());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    getView().onFailedGetUser(e.getLocalizedMessage());
                                }
                            }
                        } else {
                            getView().onFailedGetUser(e.getLocalizedMessage());
                        }
                    }
                }));
    }
}
