/*
 * Sends the detail screen's network actions through the data manager and reports each result to
 * the attached TasklistDetailView. Each of the three actions subscribes on processScheduler,
 * delivers on androidScheduler and adds its subscription to the disposable held by the base
 * presenter. Every callback first checks that a view is still attached, since a reply can arrive
 * after the screen is gone.
 */
package com.zenbetor.berau.hse.ui.berecord.tasklist.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklist;
import com.zenbetor.berau.hse.data.entity.berecord.DataBodyBeRecord;

import io.reactivex.Scheduler;

import okhttp3.MultipartBody;

public class TasklistDetailPresenter extends BasePresenter<TasklistDetailView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    /**
     * Both schedulers are injected, so a caller can supply other schedulers, such as immediate
     * ones, in place of real threads.
     */
    TasklistDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * A successful HTTP status calls showSuccess and any other status calls showFailed. A thrown
     * error, such as a failed connection, goes to showError.
     */
    void submitDataBeRecord(String taskId, DataBodyBeRecord beRecord) {
        disposable.add(manager.submitDataBeRecord(taskId, beRecord)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(beRecordResponse -> {
                    // An HTTP error status arrives here too (the answer is a Response), so it is checked.
                    if (isViewAttached() && beRecordResponse.isSuccessful()) {
                        getView().showSuccess();
                    } else if (isViewAttached()) {
                        getView().showFailed();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * The raw response body is handed to showTokenTreatment for the view to read.
     */
    void uploadImageToServer(MultipartBody.Part image) {
        disposable.add(manager.uploadFile(image)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(resp -> {
                    if (isViewAttached()) {
                        getView().showTokenTreatment(resp);
                    } else if (isViewAttached()) {
                        getView().showFailedUpdate();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * The parsed update reply is passed straight to showSuccessUpdate. Errors go to showError.
     */
    void updateTaskBeRecord(BeRecordTasklist beRecordTasklist) {
        disposable.add(manager.updateTaskBeRecord(beRecordTasklist)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(beRecordTasklistResponse -> {
                    if (isViewAttached()) {
                        getView().showSuccessUpdate(beRecordTasklistResponse);
                    } else if (isViewAttached()) {
                        getView().showFailedUpdate();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

}
