/*
 * Runs three data requests for the execution detail screen through the DataManager and hands each
 * result or error to the attached ExecutionDetailView. Every request does its work on
 * processScheduler, delivers on androidScheduler and is added to the inherited disposable
 * container. Each callback checks that a view is still attached before calling it, so a result
 * that arrives after detaching is dropped.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.commissioning.DataBodyCommissioning;

import io.reactivex.Scheduler;

import okhttp3.MultipartBody;

class ExecutionDetailPresenter extends BasePresenter<ExecutionDetailView> {
    /**
     * processScheduler is where the subscription work runs, and androidScheduler is where results
     * reach the view.
     */
    private Scheduler androidScheduler, processScheduler;
    private DataManager manager;

    ExecutionDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataChecklists() {
        disposable.add(manager.getChecklists(true)
                .observeOn(androidScheduler).subscribeOn(processScheduler)
                .subscribe(dataChecklists -> {
                    if (isViewAttached()) {
                        getView().showDataChecklists(dataChecklists);
                    }
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void submitDataCommissioning(String collaborationId, DataBodyCommissioning data) {
        disposable.add(manager.submitDataCommissioning(collaborationId, data)
                .observeOn(androidScheduler).subscribeOn(processScheduler)
                .subscribe(baseResponse -> {
                    if (isViewAttached()) {
                        // The response itself is not passed on; the view only learns that
                        // submission succeeded.
                        getView().showSuccess();
                    }
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

    void uploadFile(MultipartBody.Part requestBody) {
        disposable.add(manager.uploadFile(requestBody)
                .observeOn(androidScheduler).subscribeOn(processScheduler)
                .subscribe(result -> {
                    if (isViewAttached()) {
                        // The upload result goes to the view unread, so the view must read it
                        // itself.
                        getView().uploadSuccess(result);
                    }
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }
}
