/*
 * Runs the two data requests for the environment task list screen. Each request subscribes on the
 * process scheduler and delivers on the Android scheduler. Each subscription goes into the
 * inherited disposable container. Results and errors are forwarded to the view only while it is
 * still attached.
 */
package com.zenbetor.berau.hse.ui.beenviro.tasklist;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

import java.util.List;

public class TasklistEnviroPresenter extends BasePresenter<TasklistEnviroView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public TasklistEnviroPresenter(DataManager manager, Scheduler androidScheduler
            , Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getPicDetailEnviroReport(Integer userId) {
        // Because of subscribeOn, the DataManager call runs on processScheduler, and because of
        // observeOn, the callbacks run on androidScheduler.
        disposable.add(manager.getEnviroPicDetailReport(userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(s -> {
                           // The response may arrive after the view has detached, so it is dropped
                           // in that case.
                           if (isViewAttached()) {
                               getView().showPicDetail(s);
                           }
                       },
                        e -> {
                            if (isViewAttached()) {
                                getView().showError(e);
                            }
                        }
                )
        );
    }

    /**
     * The four lists narrow the task list to the user's PIC detail records, as built in the
     * activity's showPicDetail.
     */
    public void getTasklistEnviro(Integer userId, List<String> processCodes, List<Integer> locationIds, List<Integer> categoryIds, List<Integer> itemIds) {
        disposable.add(manager.getEnviroReportTasklist(userId, processCodes, locationIds, categoryIds, itemIds)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(s -> {
                            if (isViewAttached()) {
                                getView().showEnviroTasklist(s);
                            }
                        },
                        e -> {
                            if (isViewAttached()) {
                                getView().showError(e);
                            }
                        }
                )
        );
    }

}
