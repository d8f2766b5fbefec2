/*
 * Runs the record task-list query for the tab fragments and hands the outcome back to the attached
 * view. A fragment constructs the presenter with the data manager and two schedulers, attaches
 * itself, then calls getTasklistBeRecord. The result arrives on the Android scheduler as either
 * showDataBeRecord or showError.
 */
package com.zenbetor.berau.hse.ui.berecord.tasklist.tab;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class TasklistPresenter extends BasePresenter<TasklistView>{

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    /**
     * A single array element holding one comma-separated string that names the related objects to
     * expand. It is sent unchanged with every request.
     */
    String[] expand = new String[]{"workingPermit,workingPermit.category,beRecordCategory,beRecordType,beRecordType.type,goldenRule,insidenCase,compVerifikasi,compApprove,picVerifikasi,picApprove,employee,submitBy,company,histories"};

    TasklistPresenter(DataManager manager,
                      Scheduler androidScheduler,
                      Scheduler processScheduler) {

        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getTasklistBeRecord(String statWorkflow, Integer companyId, Integer picVerificationId, Integer picApproveId){
        // The subscription goes into the inherited disposable collection. In RxJava the upstream
        // work runs on processScheduler and the callbacks run on androidScheduler, whatever order
        // observeOn and subscribeOn are written in.
        disposable.add(manager.getTasklistBeRecord(statWorkflow, companyId, picVerificationId, picApproveId, expand)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        response -> {
                            // Both the success and the error branch check attachment, so answers
                            // that arrive after detachView are discarded.
                            if (isViewAttached()) {
                                getView().showDataBeRecord(response);
                            }
                        }, throwable -> {
                            if (isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }));
    }

}
