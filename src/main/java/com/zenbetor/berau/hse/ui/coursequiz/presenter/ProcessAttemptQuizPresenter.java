/*
 * Sends a quiz-attempt processing request and reports the outcome to a ProcessAttemptQuizView. The
 * request runs on processScheduler and results arrive on androidScheduler. The subscription goes
 * into the disposable container inherited from BasePresenter. Failures are turned into a single
 * message string before reaching the view.
 */
package com.zenbetor.berau.hse.ui.coursequiz.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.coursequiz.view.ProcessAttemptQuizView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ProcessAttemptQuizPresenter extends BasePresenter<ProcessAttemptQuizView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler, processScheduler;

    public ProcessAttemptQuizPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The map is passed unchanged to processAttemptQuiz together with a "no-cache" first argument.
     */
    public void processAttemptQuiz(HashMap<String, String> data){
        // showLoading runs before the request, with no attachment check, so a view must already be
        // attached when this is called.
        getView().showLoading();
        disposable.add(dataManager.processAttemptQuiz("no-cache", data)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(quiz -> {
                // A result that arrives after the view has detached is dropped, and hideLoading is
                // skipped as well.
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().onSuccessProcessAttemptQuiz(quiz);
                }
            }, error -> {
                if (isViewAttached()){
                    getView().hideLoading();
                    if (error instanceof HttpException){
                        // A 500 response always produces the fixed text "Internal Server Error";
                        // its body is not read.
                        if (((HttpException) error).code() == 500){
                            getView().onFailedProcessAttempt("Internal Server Error");
                        }else{
                            // For other HTTP codes the error body is read as JSON, and its
                            // "message" field becomes the text; for example, a 403 response with
                            // {"message":"Attempt closed"} shows "Attempt closed".
                            ResponseBody errorBody = ((HttpException) error).response().errorBody();
                            try {
                                JSONObject result = new JSONObject(errorBody.string());
                                getView().onFailedProcessAttempt(result.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().onFailedProcessAttempt(error.getLocalizedMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                getView().onFailedProcessAttempt(error.getLocalizedMessage());
                            }
                        }
                    }else{
                        // Errors that are not HTTP errors, such as network failures, pass on the
                        // throwable's own localized message.
                        getView().onFailedProcessAttempt(error.getLocalizedMessage());
                    }
                }
            })
        );
    }
}
