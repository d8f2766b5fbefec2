/*
 * Loads the registration quiz for a RegisQuizView, with a loading state around the request.
 * showLoading is called at once, the request runs on processScheduler, and its callbacks run on
 * androidScheduler. Each callback first checks that the view is attached and clears the loading
 * state. Failures are reduced to one message string: a fixed text for HTTP 500, the "message" of
 * the JSON error body for other HTTP codes, or the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.calendar.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.calendar.view.RegisQuizView;

import io.reactivex.Scheduler;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class RegisQuizPresenter extends BasePresenter<RegisQuizView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public RegisQuizPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Takes no parameters apart from the "no-cache" value sent with the request. The first
     * getView() call has no attach check, so call this only while a view is attached.
     */
    public void getQuizRegis(){
        getView().showLoading();
        disposable.add(dataManager.getQuizRegis("no-cache")
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(quizResponse -> {
                    if (isViewAttached()) {
                        // Clearing the loading state before delivering the response keeps the
                        // progress indicator from staying up on success.
                        getView().hideLoading();
                        getView().onSuccessRegisQuiz(quizResponse);
                    }
                },throwable -> {
                    if (isViewAttached()){
                        getView().hideLoading();
                        // Example: a 404 with body message "Quiz tidak tersedia" is shown as that
                        // text; a 500 shows the fixed text instead, and a non-JSON body falls back
                        // to the localized message.
                        if (throwable instanceof HttpException){
                            HttpException err = (HttpException) throwable;

                            if (err.code() == 500){
                                getView().onFailedRegisQuiz("Internal Server Error");
                            } else {
                                ResponseBody body = err.response().errorBody();
                                JSONObject jsonObject = null;
                                try {
                                    // A JSONException (bad JSON or no "message" key) and an
                                    // IOException (the body could not be read) both fall back to
                                    // the HttpException's localized message.
                                    jsonObject = new JSONObject(body.string());
                                    getView().onFailedRegisQuiz(jsonObject.getString("message"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getView().onFailedRegisQuiz(throwable.getLocalizedMessage());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    getView().onFailedRegisQuiz(throwable.getLocalizedMessage());
                                }
                            }
                        }else {
                            // Errors that are not HTTP errors, such as network failures, pass only
                            // their localized message.
                            getView().onFailedRegisQuiz(throwable.getLocalizedMessage());
                        }
                    }
                }));
    }
}
