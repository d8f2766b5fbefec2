/*
 * Calls SintesisApi.deleteCommentAssignment with a single id and reports the reply to an
 * AssignmentDeleteCommentView. A loading dialog is shown first. The request runs on
 * processScheduler, and the success or error callback runs on androidScheduler. The error callback
 * turns the failure into one message: a fixed text for HTTP 500, the server's JSON "message" for
 * other statuses, or else the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.courseassigment.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDeleteCommentView;

import io.reactivex.Scheduler;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AssignmentDeleteCommentPresenter extends BasePresenter<AssignmentDeleteCommentView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    /**
     * Injected schedulers. processScheduler runs the request and androidScheduler delivers its
     * result.
     */
    private Scheduler processScheduler;

    public AssignmentDeleteCommentPresenter(SintesisApi dataManager, Scheduler androidScheduler,
                                            Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The id is passed unchanged, so a null Integer reaches the API call as is. The view must be
     * attached, because showLoadingDialog is called without a guard.
     */
    public void deleteCommentAssignment(Integer id) {
        getView().showLoadingDialog();
        // The subscription is kept in the inherited disposable container together with the
        // presenter's other subscriptions.
        disposable.add(dataManager
                .deleteCommentAssignment("no-cache", id)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(assignment -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().onSuccessAssignmentDeleteComment(assignment);
                    }
                },e -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        // Retrofit raises HttpException when the server answered with a non-2xx
                        // status. Any other error goes to the last branch.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if(httpException.code() == 500){
                                getView().onFailedAssignmentDeleteComment("Internal Server Error");
                            }
                            else{
                                ResponseBody error = httpException.response().errorBody();
                                try {
                                    // Other statuses read the error body once and show its
                                    // "message". For example, {"message":"Comment not found"}
                                    // becomes "Comment not found".
                                    JSONObject json = new JSONObject(error.string());
                                    getView().onFailedAssignmentDeleteComment(json.getString("message"));

                                } catch (JSONException ex) {
                                    // If the body is not JSON or lacks "message", the view gets
                                    // the HttpException text, such as "HTTP 404 Not Found".
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentDeleteComment(e.getLocalizedMessage());

                                } catch (IOException ex) {
                                    // If reading the body fails, the same fallback text is used.
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentDeleteComment(e.getLocalizedMessage());
                                }
                            }

                        }else {
                            // Network and other non-HTTP errors send their localized message
                            // directly.
                            getView().onFailedAssignmentDeleteComment(e.getLocalizedMessage());

                        }

                    }
                }));
    }
}
