/*
 * Sends event registrations, with or without attached files, and loads the default approval for a
 * RegisterView. Each method calls showLoading at once and then starts a request that runs on
 * processScheduler and answers on androidScheduler. hideLoading is called before either outcome,
 * so the loading state is cleared on success and on failure alike. All three methods map failures
 * the same way: an HTTP 500 gives a fixed text, other HTTP codes give the "message" of the JSON
 * error body, and anything else gives the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.calendar.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.calendar.view.RegisterView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class RegisEventPresenter extends BasePresenter<RegisterView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public RegisEventPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Multipart form: text fields come in as named RequestBody values and the files as parts.
     * getView() is used here without the isViewAttached check, so a view must already be attached
     * when this is called.
     */
    public void joinEventWithFile(HashMap<String, RequestBody> data, List<MultipartBody.Part> part){
        getView().showLoading();
        disposable.add(dataManager.joinEventWithFile(data, part)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(event -> {
                    if (isViewAttached()){
                        // hideLoading comes before the result callback, so the view is already out
                        // of its loading state when it handles the response.
                        getView().hideLoading();
                        getView().onSuccessRegisEvent(event);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().hideLoading();
                        // Example: a 422 whose JSON body has message "Kuota penuh" reaches
                        // onFailedRegisEvent as that text; a 500 always shows the fixed text,
                        // whatever its body holds.
                        if (throwable instanceof HttpException){
                            HttpException err = (HttpException) throwable;

                            if (err.code() == 500){
                                getView().onFailedRegisEvent("Internal Server Error");
                            } else {
                                ResponseBody body = err.response().errorBody();
                                JSONObject jsonObject = null;
                                try {
                                    // A body that is not JSON or lacks "message" throws
                                    // JSONException, and a failed body read throws IOException;
                                    // both fall back to the localized message below.
                                    jsonObject = new JSONObject(body.string());
                                    getView().onFailedRegisEvent(jsonObject.getString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().onFailedRegisEvent(throwable.getLocalizedMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    getView().onFailedRegisEvent(throwable.getLocalizedMessage());
                                }
                            }
                        }else {
                            // Errors that are not HTTP errors, for example a network timeout,
                            // reach the view as their localized message only.
                            getView().onFailedRegisEvent(throwable.getLocalizedMessage());
                        }
                    }

                }));
    }

    /**
     * Same flow and error mapping as joinEventWithFile, for a registration without files; it also
     * needs an attached view, for the first showLoading call.
     */
    public void joinEvent(HashMap<String, RequestBody> data){
        getView().showLoading();
        disposable.add(dataManager.joinEvent(data)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(event -> {
            if (isViewAttached()){
                getView().hideLoading();
                getView().onSuccessRegisEvent(event);
            }
        }, throwable -> {
            if (isViewAttached()){
                getView().hideLoading();
                // A 500 shows the fixed text; any other HTTP error shows the "message" field of
                // its JSON body.
                if (throwable instanceof HttpException){
                    HttpException err = (HttpException) throwable;

                    if (err.code() == 500){
                        getView().onFailedRegisEvent("Internal Server Error");
                    } else {
                        ResponseBody body = err.response().errorBody();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body.string());
                            getView().onFailedRegisEvent(jsonObject.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().onFailedRegisEvent(throwable.getLocalizedMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                            getView().onFailedRegisEvent(throwable.getLocalizedMessage());
                        }
                    }
                }else {
                    getView().onFailedRegisEvent(throwable.getLocalizedMessage());
                }
            }

        }));
    }

    /**
     * The integer parameters are passed as a map with the "no-cache" value; success goes to
     * onSuccessGetDefaultApprov, and every failure becomes one string for
     * onFailedGetDefaultApprov.
     */
    public void getDefaultApproval(HashMap<String, Integer> data){
        getView().showLoading();
        disposable.add(dataManager.getDefaultApproval("no-cache", data)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(event -> {
                    if (isViewAttached()){
                        getView().hideLoading();
                        getView().onSuccessGetDefaultApprov(event);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().hideLoading();
                        if (throwable instanceof HttpException){
                            HttpException err = (HttpException) throwable;

                            // Error mapping: a 500 gives the fixed text, any other code gives the
                            // body's "message", and a parse or read failure falls back to the
                            // localized message.
                            if (err.code() == 500){
                                getView().onFailedGetDefaultApprov("Internal Server Error");
                            } else {
                                ResponseBody body = err.response().errorBody();
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(body.string());
                                    getView().onFailedGetDefaultApprov(jsonObject.getString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().onFailedGetDefaultApprov(throwable.getLocalizedMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    getView().onFailedGetDefaultApprov(throwable.getLocalizedMessage());
                                }
                            }
                        }else {
                            // Errors that are not HTTP errors report only their localized message.
                            getView().onFailedGetDefaultApprov(throwable.getLocalizedMessage());
                        }
                    }

                }));
    }
}
