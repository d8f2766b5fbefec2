/*
 * Fetches a user's coaching results from the DataManager and passes either the list or the error
 * to the attached CoachingDocumentView. The request runs on the process scheduler and its results
 * are observed on the Android scheduler, so the view callbacks run there.
 */
package com.zenbetor.berau.hse.ui.coachingdocument;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class CoachingDocumentPresenter extends BasePresenter<CoachingDocumentView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    CoachingDocumentPresenter(DataManager dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Each call adds one more subscription to the inherited disposable container.
     */
    void getDataAll(Integer id, String[] sort) {
        disposable.addAll(
                getDataDocument(id,sort)
        );
    }


    private Disposable getDataDocument (Integer id, String[] sort) {
        return manager.getDataCoachingResult(id,sort)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(result -> {
                    // Both callbacks check isViewAttached, so a response that arrives after
                    // detachView is ignored.
                    if (isViewAttached()) {
                        getView().showDataDocumentCoaching(result);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                });
    }
}
