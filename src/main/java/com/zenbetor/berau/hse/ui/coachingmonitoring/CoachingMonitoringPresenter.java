/*
 * Loads a coacher's coachee list off the main thread and hands it to the attached view. Each
 * request subscribes on the process scheduler, delivers on the android scheduler and is added to
 * the base presenter's disposable container. A result or an error reaches the view only if the
 * view is still attached at delivery time.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class CoachingMonitoringPresenter extends BasePresenter<CoachingMonitoringView> {
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    CoachingMonitoringPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Same pipeline as getDataCoacheeNew but backed by manager.getDataCoachee; the activity shown
     * calls the New variant.
     */
    void getDataCoachee(Integer coacherId) {
        disposable.add(
                manager.getDataCoachee(coacherId)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(list -> {
                            // A view that detached before delivery receives nothing, so its
                            // loading state stays as it was.
                            if (isViewAttached()) {
                                getView().showDataCoachee(list);
                            }
                        }, e -> {
                            if (isViewAttached()) {
                                getView().showError(e);
                            }
                        }));
    }

    void getDataCoacheeNew(Integer coacherId) {
        disposable.add(
                manager.getDataCoacheeNew(coacherId)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(list -> {
                            if (isViewAttached()) {
                                getView().showDataCoachee(list);
                            }
                        }, e -> {
                            if (isViewAttached()) {
                                getView().showError(e);
                            }
                        }));
    }
}
