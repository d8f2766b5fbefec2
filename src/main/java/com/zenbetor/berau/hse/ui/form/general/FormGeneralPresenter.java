/*
 * Loads the general coaching questions and all question items off the UI thread and hands each
 * list to an attached FormGeneralView. Each loader wraps one blocking repository call in
 * Observable.create. It subscribes on the process scheduler, so the query runs there, and observes
 * on the Android scheduler, so the view callback runs there. A repository exception becomes
 * onError and reaches the view's showError. Subscriptions go into the inherited disposable, and a
 * result is dropped when no view is attached.
 */
package com.zenbetor.berau.hse.ui.form.general;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestion;
import com.zenbetor.berau.hse.data.entity.coaching.SQLite.DataCoachingQuestionItem;
import com.zenbetor.berau.hse.data.repository.QuestionItemRepository;
import com.zenbetor.berau.hse.data.repository.QuestionRepository;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class FormGeneralPresenter extends BasePresenter<FormGeneralView> {

    private QuestionRepository repository;
    private QuestionItemRepository itemRepository;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    FormGeneralPresenter(QuestionRepository repository, QuestionItemRepository itemRepository, Scheduler androidScheduler, Scheduler processScheduler) {
        this.repository = repository;
        this.itemRepository = itemRepository;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Emits the category-4 question list once and never completes; the cast below is needed
     * because Observable.create here yields Observable<Object>.
     */
    void getDataQuestionGeneral(){
        disposable.add(Observable.create(emitter -> {
            try {
                List<DataCoachingQuestion> list = repository.findQuestionByCategory(4);
                emitter.onNext(list);
            }
            catch (Exception e){
                emitter.onError(e);
            }
        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(obj -> {
                    // Checked again on delivery because the view may have detached while the query
                    // was running.
                    if(isViewAttached()){
                        getView().showDataGeneralQuestion((List<DataCoachingQuestion>) obj);
                    }
                }, e -> {
                    if(isViewAttached()){
                        getView().showError(e);
                    }
                }));
    }

    void getDataQuestionItemGeneral(){
        disposable.add(Observable.create(emitter ->{
            try {
                // Unlike the question loader, there is no filter: every item from the repository
                // is emitted, and the matching is left to the view.
                List<DataCoachingQuestionItem> list = itemRepository.findAll();
                emitter.onNext(list);
            }
            catch (Exception e){
                emitter.onError(e);
            }
        }).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(obj -> {
                    if(isViewAttached()){
                        getView().showDataGeneralQuestionItem((List<DataCoachingQuestionItem>) obj);
                    }
                }, e -> {
                    if(isViewAttached()){
                        getView().showError(e);
                    }
                }));
    }

}
