/*
 * Fetches a company's employee list from the data manager off the main thread and reports the list
 * or the error to the attached view.
 */
package com.zenbetor.berau.hse.ui.dialog.employee.online;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class DialogEmployeePresenter extends BasePresenter<DialogEmployeeView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    /**
     * Passed unchanged as the expand argument of every employee list request.
     */
    String[] expand = {"structuralPosition"};

    DialogEmployeePresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataEmployee(Integer companyId) {
        // subscribeOn runs the fetch on processScheduler wherever it sits in the chain, while
        // observeOn delivers both callbacks on androidScheduler; each checks isViewAttached
        // because the result may arrive after detachView.
        disposable.add(manager.getDataEmployeeList(companyId, expand)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(employees -> {
                    if (isViewAttached()){
                        getView().showDataEmployee(employees);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
