/*
 * Fetches the company list through DataManager and passes the list or the failure to the attached
 * view. The subscription goes into the inherited disposable container, and results arriving after
 * detachView are dropped.
 */
package com.zenbetor.berau.hse.ui.dialog.company.online;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class DialogCompanyPresenter extends BasePresenter<DialogCompanyView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DialogCompanyPresenter(
            DataManager manager,
            Scheduler androidScheduler,
            Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataCompany() {
        // subscribeOn acts upstream regardless of position, so the fetch runs on processScheduler
        // and results arrive on androidScheduler.
        disposable.add(manager.getDataCompany()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(obj -> {
                    if (isViewAttached()) {
                        getView().showDataCompany(obj);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
