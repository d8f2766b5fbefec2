/*
 * Calls SintesisApi.assignmentAddComment and reports the outcome to an AssignmentAddCommentView.
 * The one public method shows a loading dialog, runs the request on processScheduler and handles
 * the reply on androidScheduler. On failure the text shown is picked in order: a fixed text for
 * HTTP 500, then the "message" field of a JSON error body, then the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.courseassigment.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentAddCommentView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AssignmentAddCommentPresenter extends BasePresenter<AssignmentAddCommentView> {

    private SintesisApi dataManager;
    /**
     * Both schedulers come from the constructor: androidScheduler runs the callbacks and
     * processScheduler runs the request.
     */
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public AssignmentAddCommentPresenter(SintesisApi dataManager, Scheduler androidScheduler,
                                         Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * A view must already be attached, because getView() is called here before any isViewAttached
     * check. The map goes to the API unchanged, after the literal "no-cache".
     */
    public void assignmentAddComment(HashMap<String, String> add_comment_assignment) {
        getView().showLoadingDialog();
        // subscribeOn puts the request on processScheduler wherever it sits in the chain, and
        // observeOn moves both callbacks to androidScheduler.
        disposable.add(dataManager
                .assignmentAddComment("no-cache", add_comment_assignment)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(assignment -> {
                    // If the view detached before the reply arrived, the result is dropped and the
                    // dialog is not hidden here.
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().onSuccessAssignmentAddComment(assignment);
                    }
                },e -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if(httpException.code() == 500){
                                getView().onFailedAssignmentAddComment("Internal Server Error");
                            }
                            else{
                                ResponseBody error = httpException.response().errorBody();
                                try {
                                    // The error body is read once as text and parsed. For example,
                                    // a 404 whose body is {"message":"Not allowed"} shows "Not
                                    // allowed".
                                    JSONObject json = new JSONObject(error.string());
                                    getView().onFailedAssignmentAddComment(json.getString("message"));

                                } catch (JSONException ex) {
                                    // This is reached when the body is not JSON or has no
                                    // "message" key. The view then gets the HttpException's own
                                    // text, such as "HTTP 404 Not Found".
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentAddComment(e.getLocalizedMessage());

                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentAddComment(e.getLocalizedMessage());
                                }
                            }

                        }else {
                            getView().onFailedAssignmentAddComment(e.getLocalizedMessage());

                        }

                    }
                }));
    }
}
