/*
 * Loads a coacher's topics for one coachee from DataManager off the main thread and hands them to
 * the attached view. Both methods build the same chain and differ only in which DataManager query
 * they call; the activity's loadingData uses getDataMonitoringTopicNew. Each subscription is added
 * to disposable from BasePresenter.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring.coachingmonitoringdetail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class CoachingMonitoringDetailPresenter extends BasePresenter<CoachingMonitoringDetailView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    CoachingMonitoringDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataMonitoringTopic(final Integer coacherID, final Integer coacheeID) {
        // The source is subscribed on processScheduler and results come back on androidScheduler;
        // subscribeOn applies to the subscription wherever it sits in the chain.
        disposable.add(manager.getDataMonitoringTopic(coacherID, coacheeID)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(topics -> {
                    // A result or error that arrives when no view is attached is discarded.
                    if (isViewAttached())
                        getView().showDataMonitoringTopic(topics);
                }, throwable -> {
                    if (isViewAttached())
                        getView().showError(throwable);
                }));
    }

    void getDataMonitoringTopicNew(final Integer coacherID, final Integer coacheeID) {
        disposable.add(manager.getDataMonitoringTopicNew(coacherID, coacheeID)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(topics -> {
                    if (isViewAttached())
                        getView().showDataMonitoringTopic(topics);
                }, throwable -> {
                    if (isViewAttached())
                        getView().showError(throwable);
                }));
    }
}
