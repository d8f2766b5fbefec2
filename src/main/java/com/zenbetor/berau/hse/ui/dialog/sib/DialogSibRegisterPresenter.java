/*
 * Fetches SIB register entries for a site, location and detail location through the DataManager,
 * passing the fixed string sibMaster, and hands the list or the error to the attached view.
 */
package com.zenbetor.berau.hse.ui.dialog.sib;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class DialogSibRegisterPresenter extends BasePresenter<DialogSibRegisterView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public DialogSibRegisterPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getSibRegisterByDetailLocationDefault(Integer siteId, Integer lokasiId, Integer detailLocationId) {
        // The query runs on the process scheduler and its result is delivered on the Android
        // scheduler; the subscription is kept in the inherited disposable, and a detached view
        // gets nothing.
        disposable.add(manager.getSibRegisterDefaultForOak(siteId,lokasiId,detailLocationId,"sibMaster")
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(s -> {
                    if (isViewAttached()) getView().showSibRegister(s);
                }, throwable -> {
                    if (isViewAttached()) getView().showError(throwable);
                }));
    }

}
