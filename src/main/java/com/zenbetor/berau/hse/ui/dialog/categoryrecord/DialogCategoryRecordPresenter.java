/*
 * Fetches record categories with DataManager.getBeRecordCategory(true) on processScheduler and
 * hands the list or the error to the attached view on androidScheduler. The subscription is kept
 * in the inherited disposable container, and both callbacks check isViewAttached, so results after
 * detachView are ignored.
 */
package com.zenbetor.berau.hse.ui.dialog.categoryrecord;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class DialogCategoryRecordPresenter extends BasePresenter<DialogCategoryRecordView> {
    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    DialogCategoryRecordPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;

        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getCategoryRecord() {
        // Each call adds a new subscription, so repeated pulls can start overlapping fetches; the
        // result delivered last replaces the list.
        disposable.add(manager.getBeRecordCategory(true)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(result -> {
                    if (isViewAttached()) {
                        getView().showDataCategory(result);
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getView().showError(error);
                    }
                }));
    }
}
