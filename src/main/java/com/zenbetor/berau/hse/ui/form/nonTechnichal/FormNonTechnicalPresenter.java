/*
 * Loads the non-technical questions and all question items for the form fragment and hands each
 * list to the attached view. Each load wraps one repository call in an Observable that runs on the
 * process scheduler. Its result or error is delivered on the Android scheduler. Each subscription
 * is added to the base presenter's disposable.
 */
package com.zenbetor.berau.hse.ui.form.nonTechnichal;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;
import com.zenbetor.berau.hse.data.repository.QuestionItemRepository;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class FormNonTechnicalPresenter extends BasePresenter<FormNonTechnicalView> {
    private QuestionRepository repository;
    private QuestionItemRepository itemRepository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    FormNonTechnicalPresenter(QuestionRepository repository, QuestionItemRepository itemRepository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.itemRepository = itemRepository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataQuestionNonTechnical() {

        // The query for category 3 runs when the Observable is subscribed, not when it is built; a
        // thrown exception becomes onError, which reaches showError.
        final Observable<List<DataCoachingQuestion>> questionObservable = Observable.create(emitter -> {
            try {
                emitter.onNext(repository.findQuestionByCategory(3));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });


        // subscribeOn picks the thread for the emitter even though it is written after observeOn;
        // observeOn moves only the downstream callbacks to the Android scheduler.
        disposable.add(questionObservable.observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(data -> {
                    // The view may detach while the query runs; the result is dropped when no view
                    // is attached.
                    if (isViewAttached()) {
                        getView().showDataNonTechnical(data);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    void getDataQuestionItemNonTechnical() {
        // Same shape as the question load, but reads every question item with no category filter.
        final Observable<List<DataCoachingQuestionItem>> questionItemObservable = Observable.create(emitter -> {
            try {
                emitter.onNext(itemRepository.findAll());
            } catch (Exception e) {
                emitter.onError(e);
            }
        });


        disposable.add(questionItemObservable.observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(data -> {
                    if (isViewAttached()) {
                        getView().showDataNonTechnicalItem(data);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
