/*
 * Calls SintesisApi.deleteFileAssignment with a string map and passes the reply to an
 * AssignmentDeleteFileView. The method shows a loading dialog, runs the request on
 * processScheduler and handles the result on androidScheduler. Each callback first checks that the
 * view is still attached. For errors it picks one message in order: a fixed text for HTTP 500, the
 * "message" field of a JSON error body, or the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.courseassigment.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDeleteFileView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AssignmentDeleteFilePresenter extends BasePresenter<AssignmentDeleteFileView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    /**
     * processScheduler carries the network call and androidScheduler the callbacks. Both are fixed
     * at construction.
     */
    private Scheduler processScheduler;

    public AssignmentDeleteFilePresenter(SintesisApi dataManager, Scheduler androidScheduler,
                                         Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * getView() is used here unguarded, so call this only while a view is attached. The map is
     * forwarded unchanged after the literal "no-cache".
     */
    public void deleteFileAssignment(HashMap<String, String> delete_file_assignment) {
        getView().showLoadingDialog();
        // subscribeOn applies to the source regardless of its position, so the request runs on
        // processScheduler and the callbacks run on androidScheduler.
        disposable.add(dataManager
                .deleteFileAssignment("no-cache", delete_file_assignment)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(assignment -> {
                    // A late reply for a detached view is ignored, and nothing is shown or hidden.
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().onSuccessAssignmentDeleteFile(assignment);
                    }
                },e -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // HTTP 500 gets a fixed text, and its body is never read.
                            if(httpException.code() == 500){
                                getView().onFailedAssignmentDeleteFile("Internal Server Error");
                            }
                            else{
                                ResponseBody error = httpException.response().errorBody();
                                try {
                                    // The error body is consumed by this single read. For example,
                                    // a 400 with {"message":"Invalid file"} shows "Invalid file".
                                    JSONObject json = new JSONObject(error.string());
                                    getView().onFailedAssignmentDeleteFile(json.getString("message"));

                                } catch (JSONException ex) {
                                    // If the body is not JSON or has no "message" key, the
                                    // HttpException text, such as "HTTP 400 Bad Request", is shown
                                    // instead.
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentDeleteFile(e.getLocalizedMessage());

                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentDeleteFile(e.getLocalizedMessage());
                                }
                            }

                        }else {
                            // Errors other than HTTP statuses, such as timeouts, report their
                            // localized message.
                            getView().onFailedAssignmentDeleteFile(e.getLocalizedMessage());

                        }

                    }
                }));
    }
}
