/*
 * Calls SintesisApi.assignmentSave with a string map and reports the result to an
 * AssignmentSaveView. A loading dialog is shown before the request. The request runs on
 * processScheduler, and the reply is handled on androidScheduler. If the call fails, one message
 * is chosen: a fixed text for HTTP 500, the server's JSON "message" for other statuses, or else
 * the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.courseassigment.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentSaveView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AssignmentSavePresenter extends BasePresenter<AssignmentSaveView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    /**
     * processScheduler runs the save request and androidScheduler runs both callbacks.
     */
    private Scheduler processScheduler;

    public AssignmentSavePresenter(SintesisApi dataManager, Scheduler androidScheduler,
                                   Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The view must be attached at call time, because getView() is used before the guarded
     * callbacks. save_assignment is sent unchanged after the literal "no-cache".
     */
    public void assignmentSave(HashMap<String, String> save_assignment) {
        getView().showLoadingDialog();
        // The subscription joins the inherited disposable container. subscribeOn places the work
        // on processScheduler whatever its position, and observeOn delivers the results on
        // androidScheduler.
        disposable.add(dataManager
                .assignmentSave("no-cache", save_assignment)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(assignment -> {
                    // If the view detached first, the response is ignored.
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().onSuccessAssignmentSave(assignment);
                    }
                },e -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // A 500 status shows "Internal Server Error" without reading the body.
                            if(httpException.code() == 500){
                                getView().onFailedAssignmentSave("Internal Server Error");
                            }
                            else{
                                ResponseBody error = httpException.response().errorBody();
                                try {
                                    // For example, a 422 with body {"message":"Answer required"}
                                    // shows "Answer required".
                                    JSONObject json = new JSONObject(error.string());
                                    getView().onFailedAssignmentSave(json.getString("message"));

                                } catch (JSONException ex) {
                                    // If the body is not JSON or has no "message", the
                                    // HttpException text, such as "HTTP 422 Unprocessable Entity",
                                    // is used instead.
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentSave(e.getLocalizedMessage());

                                } catch (IOException ex) {
                                    // A failed read of the body leads to the same fallback.
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentSave(e.getLocalizedMessage());
                                }
                            }

                        }else {
                            // Non-HTTP failures, such as timeouts, show their localized message.
                            getView().onFailedAssignmentSave(e.getLocalizedMessage());

                        }

                    }
                }));
    }
}
