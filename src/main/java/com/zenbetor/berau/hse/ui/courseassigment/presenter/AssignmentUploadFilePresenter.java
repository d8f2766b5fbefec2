/*
 * Calls SintesisApi.uploadFileAssignment with a string map and reports the reply to an
 * AssignmentUploadFileView. It brackets the request with showLoading and hideLoading, runs it on
 * processScheduler and handles the callbacks on androidScheduler. Failures reach the view as one
 * string: a fixed text for HTTP 500, the "message" field of a JSON error body for other statuses,
 * or otherwise the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.courseassigment.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentUploadFileView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AssignmentUploadFilePresenter extends BasePresenter<AssignmentUploadFileView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    /**
     * processScheduler runs the upload request and androidScheduler receives the outcome.
     */
    private Scheduler processScheduler;

    public AssignmentUploadFilePresenter(SintesisApi dataManager, Scheduler androidScheduler,
                                         Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * showLoading is called without an attachment check, so a view must be attached.
     * upload_file_assignment is forwarded as is.
     */
    public void uploadFileAssignment(HashMap<String, String> upload_file_assignment) {
        getView().showLoading();
        // subscribeOn affects the source whatever its place in the chain, so the request runs on
        // processScheduler while observeOn routes both callbacks to androidScheduler.
        disposable.add(dataManager
                .uploadFileAssignment("no-cache", upload_file_assignment)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(assignment -> {
                    // A reply that arrives after the view detached is discarded.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onSuccessAssignmentUploadFile(assignment);
                    }
                },e -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // For a 500 status the body is left unread and a fixed text is shown.
                            if(httpException.code() == 500){
                                getView().onFailedAssignmentUploadFile("Internal Server Error");
                            }
                            else{
                                ResponseBody error = httpException.response().errorBody();
                                try {
                                    // For example, a 413 whose body is {"message":"File too
                                    // large"} shows "File too large". The body is read only once.
                                    JSONObject json = new JSONObject(error.string());
                                    getView().onFailedAssignmentUploadFile(json.getString("message"));

                                } catch (JSONException ex) {
                                    // If the body is not JSON or lacks "message", the view gets
                                    // the HttpException text, such as "HTTP 413 Payload Too
                                    // Large".
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentUploadFile(e.getLocalizedMessage());

                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentUploadFile(e.getLocalizedMessage());
                                }
                            }

                        }else {
                            // Non-HTTP errors, such as a dropped connection, forward their
                            // localized message, which may be null.
                            getView().onFailedAssignmentUploadFile(e.getLocalizedMessage());

                        }

                    }
                }));
    }
}
