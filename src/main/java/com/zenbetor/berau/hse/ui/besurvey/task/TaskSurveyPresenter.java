/*
 * Fetches an employee's surveys, including the master relation, from the data manager and passes
 * the list or the error to the attached view. The work is subscribed on the process scheduler and
 * results are observed on the Android scheduler. The subscription is added to the inherited
 * disposable, and each callback checks isViewAttached first.
 */
package com.zenbetor.berau.hse.ui.besurvey.task;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class TaskSurveyPresenter extends BasePresenter<TaskSurveyView> {

    TaskSurveyPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public void getSurveyList(Integer employeeId){
        String[] relations = {"master"};
        disposable.add(
                manager.getSurveyByEmployeeId(employeeId, relations)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        list ->{
                            if (isViewAttached())
                                getView().showSurveyList(list);
                        },
                        throwable -> {
                            if (isViewAttached())
                                getView().showError(throwable);
                        }
                )
        );
    }
}
