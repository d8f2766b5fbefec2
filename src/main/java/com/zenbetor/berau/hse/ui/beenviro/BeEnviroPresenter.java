/*
 * Loads the history records for one id through the DataManager and passes them, or any error, to
 * the attached BeEnviroView. The request runs on the process scheduler and its result is delivered
 * on the android scheduler. The subscription is kept in the inherited disposable container, and
 * each callback first checks that the view is still attached, so a result that arrives after
 * detaching is dropped.
 */
package com.zenbetor.berau.hse.ui.beenviro;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class BeEnviroPresenter extends BasePresenter<BeEnviroView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public BeEnviroPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getDataRiwayat(int id) {
        // The six filter names are passed unchanged to getDataRiwayatBeEnviro, which decides what
        // they select.
        String[] filters = {"category", "item", "site", "status", "period", "enviroMasterQualityStandard"};
        disposable.add(manager.getDataRiwayatBeEnviro(id, filters)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataRiwayat -> {
                    if (isViewAttached()) {
                        getView().getDataRiwayatBeenviro(dataRiwayat);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
