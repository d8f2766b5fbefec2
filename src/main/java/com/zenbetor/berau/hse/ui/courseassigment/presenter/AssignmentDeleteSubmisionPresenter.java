/*
 * Calls SintesisApi.deleteSubmision with a map of integer values and reports the result to an
 * AssignmentDeleteSubmisionView. A loading dialog brackets the request. The request runs on
 * processScheduler, and the view callbacks run on androidScheduler. When it fails, the view
 * receives a single string: a fixed text for HTTP 500, the "message" field of a JSON error body
 * for other statuses, or otherwise the exception's localized message.
 */
package com.zenbetor.berau.hse.ui.courseassigment.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.courseassigment.view.AssignmentDeleteSubmisionView;

import io.reactivex.Scheduler;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class AssignmentDeleteSubmisionPresenter extends BasePresenter<AssignmentDeleteSubmisionView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    /**
     * The network call runs on processScheduler, and results are delivered on androidScheduler.
     */
    private Scheduler processScheduler;

    public AssignmentDeleteSubmisionPresenter(SintesisApi dataManager, Scheduler androidScheduler,
                                              Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Unlike the string maps in the other calls, the values here are Integers, and the map is
     * passed on unchanged. A view must already be attached, since showLoadingDialog is called
     * before any check.
     */
    public void deleteSubmision(HashMap<String, Integer> result_id_assignment) {
        getView().showLoadingDialog();
        // The resulting subscription is added to the inherited disposable container.
        disposable.add(dataManager
                .deleteSubmision("no-cache", result_id_assignment)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(assignment -> {
                    // Each callback checks isViewAttached first, so a reply that arrives after the
                    // view left is discarded.
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().onSuccessAssignmentDeleteSubmision(assignment);
                    }
                },e -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            // For a 500 status the body is not read, and "Internal Server Error"
                            // is shown.
                            if(httpException.code() == 500){
                                getView().onFailedAssignmentDeleteSubmision("Internal Server Error");
                            }
                            else{
                                ResponseBody error = httpException.response().errorBody();
                                try {
                                    // For example, a 409 whose body is {"message":"Already
                                    // graded"} displays "Already graded". The body can be read
                                    // only once.
                                    JSONObject json = new JSONObject(error.string());
                                    getView().onFailedAssignmentDeleteSubmision(json.getString("message"));

                                } catch (JSONException ex) {
                                    // This catches a body that is not JSON or has no "message"
                                    // key. The view gets the HttpException text, for example "HTTP
                                    // 409 Conflict".
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentDeleteSubmision(e.getLocalizedMessage());

                                } catch (IOException ex) {
                                    // If the read fails, the same fallback applies.
                                    ex.printStackTrace();
                                    getView().onFailedAssignmentDeleteSubmision(e.getLocalizedMessage());
                                }
                            }

                        }else {
                            // Non-HTTP errors, such as a failed connection, forward their
                            // localized message directly.
                            getView().onFailedAssignmentDeleteSubmision(e.getLocalizedMessage());

                        }

                    }
                }));
    }
}
