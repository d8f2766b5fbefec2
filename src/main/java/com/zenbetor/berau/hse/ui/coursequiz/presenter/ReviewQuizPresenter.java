/*
 * Requests a quiz review and passes the result, or a failure message, to a ReviewQuizView. The
 * call runs on processScheduler, and its callbacks are observed on androidScheduler. Loading is
 * shown first and hidden on either outcome. The subscription is added to BasePresenter's
 * disposable container.
 */
package com.zenbetor.berau.hse.ui.coursequiz.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.coursequiz.view.ReviewQuizView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ReviewQuizPresenter extends BasePresenter<ReviewQuizView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler, processScheduler;

    public ReviewQuizPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The map is sent unchanged to reviewQuiz with a "no-cache" leading argument.
     */
    public void reviewQuiz(HashMap<String, String> data){
        // This is called before subscribing and without an attachment check, so a view must be
        // attached.
        getView().showLoading();
        disposable.add(dataManager.reviewQuiz("no-cache", data)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(review -> {
                // Results that arrive after the view has detached are discarded.
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().onSuccessReviewQuiz(review);
                }
            }, error -> {
                if (isViewAttached()){
                    getView().hideLoading();
                    if (error instanceof HttpException){
                        // A 500 status maps straight to "Internal Server Error".
                        if (((HttpException) error).code() == 500){
                            getView().onFailedReviewQuiz("Internal Server Error");
                        }else{
                            // Other statuses read the error body as JSON and show its "message";
                            // for example, a 404 response with {"message":"No review"} yields "No
                            // review".
                            ResponseBody errorBody = ((HttpException) error).response().errorBody();
                            try {
                                JSONObject result = new JSONObject(errorBody.string());
                                getView().onFailedReviewQuiz(result.getString("message"));
                            } catch (JSONException e) {
                                // Used when the body is not JSON or has no "message" key.
                                e.printStackTrace();
                                getView().onFailedReviewQuiz(error.getLocalizedMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                getView().onFailedReviewQuiz(error.getLocalizedMessage());
                            }
                        }
                    }else{
                        // Errors that are not HTTP errors use the throwable's localized message.
                        getView().onFailedReviewQuiz(error.getLocalizedMessage());
                    }
                }
            })
        );
    }
}
