/*
 * Loads the SIB register data for one code through the DataManager and passes the result, or the
 * error, to an attached ListSIBDetailView. The request is subscribed on the process scheduler, and
 * its callbacks run on the android scheduler. The subscription is added to the inherited
 * disposable container. If no view is attached when a callback fires, the data or error is
 * dropped.
 */
package com.zenbetor.berau.hse.ui.sib.list.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class ListSIBDetailPresenter extends BasePresenter<ListSIBDetailView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    ListSIBDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataSIB(String code){
        // This include list is passed unchanged to getSIBRegister. It is identical to the one in
        // MonitoringSIBPresenter, so a change to the loaded relations usually needs the same edit
        // in both places.
        String[] sibInclude = new String[]{"submitBy","submitBy.company","sibMaster.companySubCon",
                "sibMaster.sibCategory","sibMaster.currentSibRegister","sibMaster.status",
                "companyRelation.site","status","site",
                "lokasi","detailLokasi",
                "sibMaster.values","sibMaster.values.attribute.properties","sibMaster.values.attribute.values",
                "sibTeams.employee.functionalPosition"
        };
        // The code fills the first argument and the other filters are null. subscribeOn places the
        // request on processScheduler wherever it sits in the chain, and observeOn delivers the
        // callbacks on androidScheduler.
        disposable.add(manager.getSIBRegister(code,null,null,sibInclude)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(data -> {
                            // Without this check a result arriving after the view detaches would
                            // call into a view that is gone.
                            if (isViewAttached())
                                getView().showDataDocument(data);
                        },
                        err -> {
                            if (isViewAttached()) {
                                getView().showError(err);
                            }
                        }));
    }
}
