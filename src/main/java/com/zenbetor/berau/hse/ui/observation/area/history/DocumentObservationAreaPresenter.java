/*
 * Fetches the user's critical area observation history through the DataManager. It hands the list
 * or the error to the view, but only while a view is attached.
 */
package com.zenbetor.berau.hse.ui.observation.area.history;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class DocumentObservationAreaPresenter extends BasePresenter<DocumentObservationAreaView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    DocumentObservationAreaPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getHistoryOAKReport(Integer userId) {
        // Relations requested along with each report, sent together with the "-id" sort string.
        String [] join = {"activity", "subActivity", "material", "typeOfTools", "typeOfConveyance",
                "liftingEquipment", "site.parent.parent", "shift", "conclusion",  "submitBy",
                "oakTeams.employee"};
        // The request is subscribed on processScheduler and its results are delivered on
        // androidScheduler; the order of these two calls does not change that.
        disposable.add(manager.getHistoryOAKReport(userId, join, "-id")
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(data -> {
                    if (isViewAttached()) getView().showDataDocument(data);
                },
                e -> {
                    if (isViewAttached()) getView().showError(e);
                }));
    }
}
