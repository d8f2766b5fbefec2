/*
 * Calls SintesisApi.assignmentComment with a request map and forwards the result to an
 * AssignmentCommentView. It brackets the call with the view's showLoading and hideLoading, runs
 * the request on processScheduler and handles both outcomes on androidScheduler. Any failure
 * becomes one string: a fixed text for HTTP 500, the "message" field of a JSON error body for
 * other statuses, or else the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.courseassigment.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentCommentView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AssignmentCommentPresenter extends BasePresenter<AssignmentCommentView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    /**
     * processScheduler does the network work and androidScheduler runs the callbacks; their order
     * in the chain below does not change this.
     */
    private Scheduler processScheduler;

    public AssignmentCommentPresenter(SintesisApi dataManager, Scheduler androidScheduler,
                                      Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * getView() is called before the subscription starts, so a view must already be attached.
     * view_assignment is passed on unchanged.
     */
    public void assignmentComment(HashMap<String, String> view_assignment) {
        getView().showLoading();
        disposable.add(dataManager
                .assignmentComment("no-cache", view_assignment)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(assignment -> {
                    // A reply that arrives after the view detached is dropped, so neither
                    // hideLoading nor the success callback runs.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onSuccessAssignmentComment(assignment);
                    }
                },e -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // For status 500 the body is skipped and the view gets "Internal
                            // Server Error".
                            if(httpException.code() == 500){
                                getView().onFailedAssignmentComment("Internal Server Error");
                            }
                            else{
                                ResponseBody error = httpException.response().errorBody();
                                try {
                                    // For example, a 403 with body {"message":"Forbidden"} parses
                                    // to "Forbidden". The body stream is consumed by this single
                                    // read.
                                    JSONObject json = new JSONObject(error.string());
                                    getView().onFailedAssignmentComment(json.getString("message"));

                                } catch (JSONException ex) {
                                    // A body that is not JSON, or JSON without "message", ends
                                    // here, and the HttpException text is shown instead.
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentComment(e.getLocalizedMessage());

                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentComment(e.getLocalizedMessage());
                                }
                            }

                        }else {
                            // Failures that are not HTTP statuses, such as a lost connection, pass
                            // their localized message straight through, which may be null.
                            getView().onFailedAssignmentComment(e.getLocalizedMessage());

                        }

                    }
                }));
    }
}
