/*
 * Calls SintesisApi.assignmentDetail with a request map and hands the response to an
 * AssignmentDetailView. It brackets the request with showLoading and hideLoading, runs it on
 * processScheduler and handles the reply on androidScheduler. Failures are reduced to one message:
 * a fixed text for HTTP 500, the "message" field of a JSON error body for other statuses, or else
 * the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.courseassigment.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDetailView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AssignmentDetailPresenter extends BasePresenter<AssignmentDetailView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    /**
     * The constructor supplies processScheduler for the request and androidScheduler for the
     * callbacks.
     */
    private Scheduler processScheduler;

    public AssignmentDetailPresenter(SintesisApi dataManager, Scheduler androidScheduler,
                                     Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * showLoading runs before any attachment check, so a view must be attached when this is
     * called. assignment_detail is passed on unchanged.
     */
    public void assignmentDetail(HashMap<String, String> assignment_detail) {
        getView().showLoading();
        // The order of observeOn and subscribeOn below does not matter here: the request still
        // starts on processScheduler and both results arrive on androidScheduler.
        disposable.add(dataManager
                .assignmentDetail("no-cache", assignment_detail)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(assignment -> {
                    // A detached view gets nothing, and the result is dropped.
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().onSuccessAssignmentDetail(assignment);
                    }
                },e -> {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // A 500 reply skips the body and shows a fixed text.
                            if(httpException.code() == 500){
                                getView().onFailedAssignmentDetail("Internal Server Error");
                            }
                            else{
                                ResponseBody error = httpException.response().errorBody();
                                try {
                                    // For example, a 404 with body {"message":"No data"} shows "No
                                    // data". The error body is consumed by this read.
                                    JSONObject json = new JSONObject(error.string());
                                    getView().onFailedAssignmentDetail(json.getString("message"));

                                } catch (JSONException ex) {
                                    // If the body is not JSON or lacks "message", the view falls
                                    // back to the HttpException text, such as "HTTP 404 Not
                                    // Found".
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentDetail(e.getLocalizedMessage());

                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentDetail(e.getLocalizedMessage());
                                }
                            }

                        }else {
                            // Errors that are not HTTP statuses pass their localized message
                            // through.
                            getView().onFailedAssignmentDetail(e.getLocalizedMessage());

                        }

                    }
                }));
    }
}
