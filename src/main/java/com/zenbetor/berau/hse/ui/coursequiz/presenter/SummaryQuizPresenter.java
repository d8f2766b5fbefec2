/*
 * Fetches a quiz summary and delivers it, or an error message, to a SummaryQuizView. The request
 * runs on processScheduler, and its callbacks run on androidScheduler. Loading is shown before the
 * call and hidden in both callbacks. The subscription goes into BasePresenter's disposable
 * container.
 */
package com.zenbetor.berau.hse.ui.coursequiz.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.coursequiz.view.SummaryQuizView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class SummaryQuizPresenter extends BasePresenter<SummaryQuizView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler, processScheduler;

    public SummaryQuizPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The map goes unchanged to summaryQuiz, preceded by the "no-cache" argument.
     */
    public void summaryQuiz(HashMap<String, String> data){
        // This needs an attached view, because it runs before subscribing and without a guard.
        getView().showLoading();
        disposable.add(dataManager.summaryQuiz("no-cache", data)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(quiz -> {
                // After the view detaches, the summary is dropped and hideLoading is not called.
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().onSuccessSummaryQuiz(quiz);
                }
            }, error -> {
                if (isViewAttached()){
                    getView().hideLoading();
                    if (error instanceof HttpException){
                        // A 500 status maps to the fixed "Internal Server Error" text.
                        if (((HttpException) error).code() == 500){
                            getView().onFailedSummaryQuiz("Internal Server Error");
                        }else{
                            // For other statuses the JSON "message" is taken from the error body;
                            // {"message":"Attempt not finished"} gives that exact string.
                            ResponseBody errorBody = ((HttpException) error).response().errorBody();
                            try {
                                JSONObject result = new JSONObject(errorBody.string());
                                getView().onFailedSummaryQuiz(result.getString("message"));
                            } catch (JSONException e) {
                                // This fallback covers a body that is not JSON or lacks a
                                // "message" key.
                                e.printStackTrace();
                                getView().onFailedSummaryQuiz(error.getLocalizedMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                getView().onFailedSummaryQuiz(error.getLocalizedMessage());
                            }
                        }
                    }else{
                        // Errors that are not HTTP errors pass through the throwable's localized
                        // message.
                        getView().onFailedSummaryQuiz(error.getLocalizedMessage());
                    }
                }
            })
        );
    }
}
