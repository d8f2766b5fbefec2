/*
 * Fetches SIB master records for a company through DataManager and passes them to ListSIBView. The
 * request is subscribed on the process scheduler and its result is observed on the Android
 * scheduler. Results and errors reach the view only while it is attached.
 */
package com.zenbetor.berau.hse.ui.sib.list;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class ListSIBPresenter extends BasePresenter<ListSIBView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ListSIBPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getListSIB(String companyID) {
        // Passed as the include argument of getSIBMaster; dotted entries are sent exactly as
        // written.
        String[] include = new String[]{
                "companySubCon", "sibCategory", "status", "sibRegisterType",
                "currentSibRegister.site", "currentSibRegister.lokasi",
                "currentSibRegister.detailLokasi"
        };
        Integer menuCode = 6105;

        // The subscription is added to the inherited disposable container. Success goes to
        // showDataDocument and failure to showError, both skipped when no view is attached.
        disposable.add(manager
                .getSIBMaster(companyID, menuCode, include)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(documentList -> {
                    if (isViewAttached()) getView().showDataDocument(documentList);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                })
        );
    }
}
