/*
 * Loads a topic's coaching questions in the background and hands them, or the failure, to the
 * attached view.
 */
package com.zenbetor.berau.hse.ui.form.coaching;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

import java.util.List;

public class FormCoachingPresenter extends BasePresenter<FormCoachingView> {
    private QuestionRepository repository;
    private Scheduler androidScheduler, processScheduler;

    FormCoachingPresenter(QuestionRepository repository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataQuestion(Integer topicId) {

        // The repository query runs on processScheduler and results are delivered on
        // androidScheduler; an exception from the query becomes onError and reaches showError. The
        // subscription is kept in disposable from the base presenter.
        disposable.add(Observable.create((ObservableOnSubscribe<List<DataCoachingQuestion>>) emitter -> {
            try {
                emitter.onNext(this.repository.findTopicQuestion(topicId));
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(data -> {
                    // Results or errors arriving after detachView are dropped.
                    if (isViewAttached()) {
                        getView().showDataQuestion(data);

                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }));
    }

}
