/*
 * Fetches the quizzes for a course and gives either the result or an error message to a
 * QuizByCourseView. The request runs on processScheduler, and both callbacks run on
 * androidScheduler. The subscription is kept in BasePresenter's disposable container. Unlike the
 * other quiz presenters shown, it never calls showLoading or hideLoading.
 */
package com.zenbetor.berau.hse.ui.coursequiz.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.coursequiz.view.QuizByCourseView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class QuizByCoursePresenter extends BasePresenter<QuizByCourseView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler, processScheduler;

    public QuizByCoursePresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The map of request parameters goes unchanged to getQuizByCourse, after the "no-cache"
     * argument.
     */
    public void getQuizByCourse(HashMap<String, String> data){
        disposable.add(dataManager.getQuizByCourse("no-cache", data)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(course -> {
                // The view is called only while it is still attached, so late results after detach
                // are ignored.
                if (isViewAttached()){
                    getView().onSuccessGetQuizByCourse(course);
                }
            }, error -> {
                if (isViewAttached()){
                    if (error instanceof HttpException){
                        // A 500 status always gives "Internal Server Error" without reading the
                        // response body.
                        if (((HttpException) error).code() == 500){
                            getView().onFailedGetQuizByCourse("Internal Server Error");
                        }else{
                            // For any other status, the body's JSON "message" field is used; a
                            // body {"message":"Course not found"} gives that exact text.
                            ResponseBody errorBody = ((HttpException) error).response().errorBody();
                            try {
                                JSONObject result = new JSONObject(errorBody.string());
                                getView().onFailedGetQuizByCourse(result.getString("message"));
                            } catch (JSONException e) {
                                // Invalid JSON or a missing "message" key falls back to the
                                // HttpException's localized message.
                                e.printStackTrace();
                                getView().onFailedGetQuizByCourse(error.getLocalizedMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                getView().onFailedGetQuizByCourse(error.getLocalizedMessage());
                            }
                        }
                    }else{
                        // Failures that are not HTTP errors forward the throwable's localized
                        // message.
                        getView().onFailedGetQuizByCourse(error.getLocalizedMessage());
                    }
                }
            })
        );
    }
}
