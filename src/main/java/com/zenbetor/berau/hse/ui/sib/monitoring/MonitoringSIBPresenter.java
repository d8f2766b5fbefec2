/*
 * Loads the SIB registers for one supervisor id, limited to a fixed set of five status ids, and
 * passes them or the error to an attached MonitoringSIBView. The flow matches
 * ListSIBDetailPresenter except for the arguments. The register code is null, and the supervisor
 * id and status array are given instead. The request runs on the process scheduler, callbacks run
 * on the android scheduler, and the subscription goes into the inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.sib.monitoring;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class MonitoringSIBPresenter extends BasePresenter<MonitoringSIBView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    MonitoringSIBPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getMonitoringListSIB(String supervisorId){
        // This list is identical to the one in ListSIBDetailPresenter. MonitoringSIBDetailActivity
        // reads nested fields such as status, site and sibTeams from the registers loaded with it.
        String[] sibInclude = new String[]{"submitBy","submitBy.company","sibMaster.companySubCon",
                "sibMaster.sibCategory","sibMaster.currentSibRegister","sibMaster.status",
                "companyRelation.site","status","site",
                "lokasi","detailLokasi",
                "sibMaster.values","sibMaster.values.attribute.properties","sibMaster.values.attribute.values",
                "sibTeams.employee.functionalPosition"
        };

        // Status ids used to filter the SIB registers
        String[] arrStatus = new String[]{
                "6100",
                "6101",
                "6102",
                "6103",
                "6104"
        };

        // The code is null here, so the query is driven by supervisorId and arrStatus. The
        // schedulers work the same way as in the list detail presenter.
        disposable.add(manager.getSIBRegister(null, supervisorId, arrStatus, sibInclude)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(data -> {
                            // Results and errors that arrive after the activity detached in
                            // onDestroy are dropped here.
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
