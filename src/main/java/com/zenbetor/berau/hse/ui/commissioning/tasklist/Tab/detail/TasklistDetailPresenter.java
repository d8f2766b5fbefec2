/*
 * Loads checklists and submits commissioning data through the data manager. The work runs on the
 * process scheduler, and results are delivered to the attached view on the Android scheduler. Each
 * subscription is added to the presenter's disposable collection. Every callback first checks that
 * a view is still attached, so results arriving after detach are dropped.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.commissioning.DataBodyCommissioning;

import io.reactivex.Scheduler;

public class TasklistDetailPresenter extends BasePresenter<TasklistDetailView> {
    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    /**
     * Schedulers are passed in, so the caller decides where work runs and where callbacks are
     * delivered.
     */
    TasklistDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler){
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataChecklists(){
        // subscribeOn puts the manager's work on processScheduler wherever it appears in the
        // chain, while observeOn moves the callbacks that follow it onto androidScheduler.
        disposable.add(manager.getChecklists(true)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataChecklistResponse -> {
                    if (isViewAttached()) {
                        getView().showDataChecklists(dataChecklistResponse);
                    } else if (isViewAttached()) {
                        getView().showFailed();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    void submitDataCommissioning(String scheduleCommissioningId, DataBodyCommissioning dataBodyCommissioning){
        disposable.add(manager.submitDataCommissioning(scheduleCommissioningId,dataBodyCommissioning)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(submitUnitResponse -> {
                    // A response that arrives but is not successful goes to showFailed rather than
                    // showError; only thrown errors reach showError.
                    if (isViewAttached() && submitUnitResponse.isSuccessful()) {
                        getView().showSuccess();
                    } else if (isViewAttached()) {
                        getView().showFailed();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

}
