/*
 * Fetches the results for one coacher, coachee and topic from DataManager on processScheduler and
 * delivers them on androidScheduler to the attached view. The subscription is kept in disposable
 * from BasePresenter, and the sorts array goes to the query unchanged.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring.coachingtopicdetail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

public class CoachingTopicDetailPresenter extends BasePresenter<CoachingTopicDetailView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    CoachingTopicDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getTopicDetail(final Integer coacherID,
                        final Integer coacheeID, final Integer topicID,
                        final String[] sorts) {
        disposable.add(manager.getDataTopicDetail(coacherID, coacheeID, topicID, sorts)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(results -> {
                    // Nothing reaches the view once it has been detached, as happens in the
                    // activity's onDestroy.
                    if (isViewAttached())
                        getView().showDataTopicDetail(results);
                }, throwable -> {
                    if (isViewAttached())
                        getView().showError(throwable);
                }));
    }
}
