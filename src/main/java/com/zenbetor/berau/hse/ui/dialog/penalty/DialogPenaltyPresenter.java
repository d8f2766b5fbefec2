/*
 * Loads penalty records for a type and category through the data manager and passes them to the
 * attached DialogPenaltyView. The work runs on the process scheduler and results come back on the
 * Android scheduler.
 */
package com.zenbetor.berau.hse.ui.dialog.penalty;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class DialogPenaltyPresenter extends BasePresenter<DialogPenaltyView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogPenaltyPresenter(DataManager manager,
                           Scheduler androidScheduler,
                           Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataPenalty(Integer idType, Integer idCategory) {
        // The subscription goes into the inherited disposable set. The view checks drop any result
        // or error that arrives after detachView.
        disposable.add(manager.getBeRecordType(idType, idCategory, true)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(penalties -> {
                    if (isViewAttached()) {
                        getView().showDataPenalty(penalties);
                    }
                }, err -> {
                    if (isViewAttached()) {
                        getView().showError(err);
                    }
                }));
    }
}
