/*
 * Loads technical questions and all question items away from the UI thread and pushes each result
 * to the attached FormTechnicalView. Both loaders follow the same path. The repository call runs
 * on processScheduler, and the result or any exception is delivered on androidScheduler. Each
 * subscription is kept in the inherited disposable container. A view that is not attached receives
 * neither data nor errors.
 */
package com.zenbetor.berau.hse.ui.form.technical;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;
import com.zenbetor.berau.hse.data.repository.QuestionItemRepository;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

import java.util.List;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class FormTechnicalPresenter extends BasePresenter<FormTechnicalView> {

    private QuestionRepository repository;
    private QuestionItemRepository itemRepository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    /**
     * androidScheduler receives the results and processScheduler runs the repository calls.
     */
    FormTechnicalPresenter(QuestionRepository repository,
                           QuestionItemRepository itemRepository,
                           Scheduler androidScheduler,
                           Scheduler processScheduler) {
        this.repository = repository;
        this.itemRepository = itemRepository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getDataQuestionTechnical() {
        disposable.add(
                Observable.create((ObservableOnSubscribe<List<DataCoachingQuestion>>) listEmitter -> {
                    try {

                        // Only questions whose category is 2 are fetched. A single list is emitted
                        // and the stream never completes.
                        listEmitter.onNext(repository.findQuestionByCategory(2));

                    } catch (Exception e) {
                        // A repository exception is turned into a stream error, so it reaches the
                        // error callback instead of being thrown on the worker.
                        listEmitter.onError(e);
                    }
                }).observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(
                                dataQuestions -> {
                                    // The guard drops the result if the view has been detached in
                                    // the meantime.
                                    if (isViewAttached()) {
                                        getView().showDataTechnical(dataQuestions);
                                    }
                                },
                                throwable -> {
                                    if (isViewAttached()) {
                                        getView().showError(throwable);
                                    }
                                }
                        )
        );
    }

    void getDataQuestionItemTechnical() {
        disposable.add(
                Observable.create((ObservableOnSubscribe<List<DataCoachingQuestionItem>>) listEmitter -> {
                    try {

                        // Every question item is loaded with no category filter, and the fragment
                        // does the sorting.
                        listEmitter.onNext(itemRepository.findAll());

                    } catch (Exception e) {
                        listEmitter.onError(e);
                    }
                }).observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(
                                dataQuestions -> {
                                    if (isViewAttached()) {
                                        getView().showDataTechnicalItem(dataQuestions);
                                    }
                                },
                                throwable -> {
                                    if (isViewAttached()) {
                                        getView().showError(throwable);
                                    }
                                }
                        )
        );
    }

}
