/*
 * Fetches the environmental period lookups on a background scheduler and hands them, or the error,
 * to the attached view on the Android scheduler. The subscription goes into the inherited
 * disposable.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.period;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class DialogEnviroPeriodLookupPresenter extends BasePresenter<DialogEnviroPeriodLookupView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public DialogEnviroPeriodLookupPresenter(DataManager manager
            , Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Requests lookups of type ENVIRO_PERIOD with the flag set to true, and returns them all
     * without filtering.
     */
    public void getPeriode() {
        disposable.add(manager.getLookUp(
                "ENVIRO_PERIOD",
                true)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataLookUps -> {
                    // Callbacks are skipped once the view has detached.
                    if (isViewAttached())
                        getView().showDataPeriod(dataLookUps);
                }, throwable -> {
                    if (isViewAttached())
                        getView().showError(throwable);
                }));
    }
}
