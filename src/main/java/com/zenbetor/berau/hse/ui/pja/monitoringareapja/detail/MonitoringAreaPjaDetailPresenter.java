/*
 * Loads the record's photo for the detail screen on a background scheduler and passes the result
 * or the error to the attached view on the Android scheduler.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class MonitoringAreaPjaDetailPresenter extends BasePresenter<MonitoringAreaPjaDetailView> {
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    MonitoringAreaPjaDetailPresenter(DataManager dataManager, Scheduler androidScheduler, Scheduler processScheduler){
        this.manager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The subscription goes into the disposable container inherited from BasePresenter.
     * subscribeOn moves the whole upstream fetch onto processScheduler, wherever it sits in the
     * chain, and observeOn sends both callbacks to androidScheduler. Each callback checks
     * isViewAttached, so nothing reaches a view that has already been detached.
     */
    void getPhotoReport(Integer cachedDocumentId){
        disposable.add(manager.getDataPhotoReport(cachedDocumentId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataPhoto -> {
                    if (isViewAttached()) {
                        getView().showDataPhoto(dataPhoto);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
