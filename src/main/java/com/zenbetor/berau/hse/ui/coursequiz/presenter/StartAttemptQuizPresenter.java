/*
 * Starts a quiz attempt on the server and gives the started attempt, or a failure text, to a
 * StartAttemptQuizView. The request is subscribed on processScheduler and observed on
 * androidScheduler. Loading is shown up front and hidden in both callbacks. The subscription is
 * added to BasePresenter's disposable container.
 */
package com.zenbetor.berau.hse.ui.coursequiz.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.coursequiz.view.StartAttemptQuizView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class StartAttemptQuizPresenter extends BasePresenter<StartAttemptQuizView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler, processScheduler;

    public StartAttemptQuizPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The parameter map is forwarded as-is to startAttemptQuiz, after the "no-cache" argument.
     */
    public void startAttemptQuiz(HashMap<String, String> data){
        // showLoading has no attachment guard, so the view must be attached when this starts.
        getView().showLoading();
        disposable.add(dataManager.startAttemptQuiz("no-cache", data)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(quiz -> {
                // If the view detached meanwhile, the result and hideLoading are both skipped.
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().onSuccessStartAttemptQuiz(quiz);
                }
            }, error -> {
                if (isViewAttached()){
                    getView().hideLoading();
                    if (error instanceof HttpException){
                        // A 500 status always yields "Internal Server Error", without parsing the
                        // body.
                        if (((HttpException) error).code() == 500){
                            getView().onFailedStartAttemptQuiz("Internal Server Error");
                        }else{
                            // Otherwise the body is parsed as JSON and its "message" is shown; for
                            // example, a 400 response with {"message":"No attempts left"} gives
                            // "No attempts left".
                            ResponseBody errorBody = ((HttpException) error).response().errorBody();
                            try {
                                JSONObject result = new JSONObject(errorBody.string());
                                getView().onFailedStartAttemptQuiz(result.getString("message"));
                            } catch (JSONException e) {
                                // When the body is not JSON or has no "message", the
                                // HttpException's localized message is used.
                                e.printStackTrace();
                                getView().onFailedStartAttemptQuiz(error.getLocalizedMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                getView().onFailedStartAttemptQuiz(error.getLocalizedMessage());
                            }
                        }
                    }else{
                        // Errors that are not HTTP errors forward the throwable's localized
                        // message.
                        getView().onFailedStartAttemptQuiz(error.getLocalizedMessage());
                    }
                }
            })
        );
    }
}
