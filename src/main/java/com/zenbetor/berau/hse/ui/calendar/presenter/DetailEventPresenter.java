/*
 * Fetches a single event's detail from SintesisApi for a DetailEventView and turns failures into
 * one message string. The call runs on processScheduler and its callbacks on androidScheduler. The
 * subscription is kept in the inherited disposable container, and nothing reaches the view unless
 * it is still attached.
 */
package com.zenbetor.berau.hse.ui.calendar.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.calendar.view.DetailEventView;

import io.reactivex.Scheduler;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

public class DetailEventPresenter extends BasePresenter<DetailEventView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public DetailEventPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The order of subscribeOn and observeOn in the chain does not change where each one applies:
     * the request runs on processScheduler, and both callbacks run on androidScheduler.
     */
    public void getDetailEvent(int id_event){
        disposable.add(dataManager.getEventDetail(id_event)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(event -> {
            if (isViewAttached()){
                getView().onSuccessGetEvent(event);
            }
        }, throwable -> {
            if (isViewAttached()){
                // Error mapping: an HTTP 500 gets a fixed text. Any other HTTP code has its error
                // body parsed as JSON, and its "message" field is shown; for example, a 404 whose
                // body has message "Event not found" shows exactly that.
                if (throwable instanceof HttpException){
                    HttpException err = (HttpException) throwable;

                    if (err.code() == 500){
                        getView().onFailedGetEvent("Internal Server Error");
                    } else {
                        ResponseBody body = err.response().errorBody();
                        JSONObject jsonObject = null;
                        try {
                            // If the body is not JSON, or has no "message" key, a JSONException
                            // falls back to the exception's localized message; a failure while
                            // reading the body falls back the same way.
                            jsonObject = new JSONObject(body.string());
                            getView().onFailedGetEvent(jsonObject.getString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getView().onFailedGetEvent(throwable.getLocalizedMessage());
                        } catch (IOException e) {
                            e.printStackTrace();
                            getView().onFailedGetEvent(throwable.getLocalizedMessage());
                        }
                    }
                }else {
                    getView().onFailedGetEvent(throwable.getLocalizedMessage());
                }

                // Logged after whichever branch ran, but only while the view is attached.
                Timber.e("ERROR %s", throwable);
            }
        }));

    }
}
