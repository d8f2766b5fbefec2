/*
 * Loads a user's task lists through DataManager and passes the result or the error to the attached
 * TaskListView. The work is subscribed on processScheduler and its results are observed on
 * androidScheduler. Each subscription is added to the inherited disposable.
 */
package com.zenbetor.berau.hse.ui.tasklist;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class TaskListPresenter extends BasePresenter<TaskListView>{

    private Scheduler androidScheduler, processScheduler;
    private DataManager manager;

    TaskListPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataAll(Integer id) {
        disposable.add(manager.getTaskListByUserId(id)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataTaskLists -> {
                    // Results that arrive after detachView are dropped instead of reaching a
                    // destroyed view.
                    if (isViewAttached()) {
                        getView().showDataTaskList(dataTaskLists);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                })
        );
    }
}
