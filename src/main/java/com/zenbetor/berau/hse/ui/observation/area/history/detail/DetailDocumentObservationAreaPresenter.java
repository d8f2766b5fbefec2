/*
 * Loads one report for the detail screen. getDetailOAKReport asks the data manager for the report
 * together with a fixed set of related fields. The request runs on the process scheduler, and the
 * list or the error is delivered on the Android scheduler. Results reach the view only while one
 * is attached.
 */
package com.zenbetor.berau.hse.ui.observation.area.history.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

@SuppressWarnings("WeakerAccess")
public class DetailDocumentObservationAreaPresenter extends BasePresenter<DetailDocumentObservationAreaView> {
    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    private DataManager manager;

    DetailDocumentObservationAreaPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Dotted entries name nested relations the screen reads, such as site.parent.parent for the
     * three site levels and sibRegister.sibMaster for the SIB text.
     */
    void getDetailOAKReport(Integer oakId) {
        String[] paths = new String[]{
                "activity",
                "subActivity",
                "material",
                "typeOfTools",
                "typeOfConveyance",
                "liftingEquipment",
                "site.parent.parent",
                "shift",
                "conclusion",
                "submitBy",
                "oakDetailObjects.suitability",
                "oakDetailObjects.oakObjectOfObservation",
                "oakDetailObjects.oakDetailObject",
                "oakTeams.company",
                "oakTeams.employee",
                "oakHazards.highRisk",
                "OAKDetailObjectObservation",
                "toolsObservation",
                "sibRegister.sibMaster"
        };
        // The subscription is kept in disposable with the presenter's other subscriptions.
        // observeOn placed before subscribeOn still delivers results on the Android scheduler.
        disposable.add(manager.getDetailOAKReport(oakId, paths)

                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(

                        oakReports -> {
                            if (isViewAttached()) {
                                getView().showDataDocument(oakReports);
                            }
                        },
                        error -> {
                            if (isViewAttached()) {
                                getView().showError(error);
                            }
                        }
                )
        );
    }

}
