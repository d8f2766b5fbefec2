/*
 * Fetches one SIB register by code through DataManager and hands the result to the attached view.
 * The request runs on processScheduler, and results are observed on androidScheduler. Each
 * outcome, data or error, is delivered only while a view is still attached.
 */
package com.zenbetor.berau.hse.ui.resultscan.sib;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class ResultScanSIBPresenter extends BasePresenter<ResultScanSIBView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ResultScanSIBPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataSIB(String codeSIB){
        // Relation paths requested along with the record. showDataDocument reads submitBy,
        // sibMaster with its values, site, lokasi, detailLokasi and sibTeams from the result.
        String[] extras = new String[]{
          "submitBy",
          "submitBy.company",
          "sibMaster.companySubCon",
          "sibMaster.sibCategory",
          "sibMaster.currentSibRegister",
          "sibMaster.status",
          "companyRelation.site",
          "status",
          "site",
          "lokasi",
          "detailLokasi",
                "sibMaster.values",
                "sibMaster.values.attribute.properties",
                "sibMaster.values.attribute.values",
                "sibTeams.employee.functionalPosition"
        };

        // The subscription is added to disposable, which comes from BasePresenter.
        disposable.add(
                manager.getSIBRegister(codeSIB,null,null,extras)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        sib -> {
                            // The view check drops results that arrive after detachView.
                            if (isViewAttached()) getView().showDataDocument(sib);
                        },
                        error -> {
                            if (isViewAttached()) getView().showError(error);
                        }
                )
        );
    }
}
