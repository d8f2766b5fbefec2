/*
 * Lists a user's own events page by page and cancels an event, reporting results to a MyEventView.
 * Both requests are subscribed on processScheduler, delivered on androidScheduler, kept in the
 * inherited disposable container, and dropped when the view is no longer attached. Neither method
 * shows or hides a loading state; the view handles that itself if it needs to.
 */
package com.zenbetor.berau.hse.ui.calendar.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.calendar.view.MyEventView;

import io.reactivex.Scheduler;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class MyEventPresenter extends BasePresenter<MyEventView>{

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public MyEventPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The first argument, "no-cache", is sent to the API with each request, and the page number is
     * passed through unchanged. Failures go to showError as the raw throwable, unlike cancelEvent,
     * which turns them into text.
     */
    public void getMyEvent(int id_user, int page){
        disposable.add(dataManager.getMyEvent("no-cache",id_user, page)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(event -> {
                    if (isViewAttached()){
                        getView().onSuccessGetMyEvent(event);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * Failures become a single string for onFailedCancel: HTTP 500 gives a fixed text, other HTTP
     * codes give the "message" field of the JSON error body, and an unreadable body or a non-HTTP
     * error gives the exception's localized message.
     */
    public void cancelEvent(int id_event, int id_user){
        disposable.add(dataManager.cancelEvent(id_event, id_user)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(event -> {
                    if (isViewAttached()){
                        getView().onSuccessCancelEvent(event);
                    }
                }, throwable -> {
                    if (isViewAttached()){
                        if (throwable instanceof HttpException){
                            HttpException err = (HttpException) throwable;

                            if (err.code() == 500){
                                getView().onFailedCancel("Internal Server Error");
                            } else {
                                ResponseBody body = err.response().errorBody();
                                JSONObject jsonObject = null;
                                try {
                                    // If the body cannot be parsed or has no "message" key, the
                                    // catches below fall back to the HttpException's own localized
                                    // message.
                                    jsonObject = new JSONObject(body.string());
                                    getView().onFailedCancel(jsonObject.getString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().onFailedCancel(throwable.getLocalizedMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    getView().onFailedCancel(throwable.getLocalizedMessage());
                                }
                            }
                        }else {
                            getView().onFailedCancel(throwable.getLocalizedMessage());
                        }
                    }

                }));
    }
}
