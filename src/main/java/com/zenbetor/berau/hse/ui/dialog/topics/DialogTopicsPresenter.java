/*
 * Fetches the DataCoachingTopic list for one position id away from the UI scheduler and reports
 * the outcome to the attached DialogTopicsView.
 */
package com.zenbetor.berau.hse.ui.dialog.topics;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingTopic;
import com.zenbetor.berau.hse.data.repository.TopicRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.util.List;

public class DialogTopicsPresenter extends BasePresenter<DialogTopicsView> {

    private TopicRepository repository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;


    DialogTopicsPresenter(TopicRepository repository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * findAll runs on processScheduler, the single list or error is delivered on androidScheduler,
     * and the subscription is kept in the inherited disposable. The emitter never completes, and a
     * null positionId is passed to the repository unchanged.
     */
    void getDataTopicPosition(Integer positionId) {
        disposable.add(Observable.create((ObservableEmitter<List<DataCoachingTopic>> subscriber) -> {
            try {
                subscriber.onNext(repository.findAll(positionId));
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).observeOn(androidScheduler).subscribeOn(processScheduler).subscribe(
                (List<DataCoachingTopic> dataTopicList)
                        -> {
                    // Results arriving after detachView are dropped, for both the list and the
                    // error.
                    if (isViewAttached()) getView().showDataTopic(dataTopicList);
                },
                throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }

                }
        ));
    }
}
