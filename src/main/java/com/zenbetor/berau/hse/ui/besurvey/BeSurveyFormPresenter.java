/*
 * Loads the questions of a survey and the answer values of each question, and submits a completed
 * survey. Each is an Rx call on the data manager whose result is passed to the attached
 * BeSurveyFormView. Work is subscribed on the process scheduler and results are observed on the
 * Android scheduler. Every subscription is added to the inherited disposable container. Both
 * results and errors are delivered only while a view is attached; a reply that arrives after
 * detachView is ignored.
 */
package com.zenbetor.berau.hse.ui.besurvey;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.besurvey.DataSurveyRegister;

import io.reactivex.Scheduler;

public class BeSurveyFormPresenter extends BasePresenter<BeSurveyFormView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    BeSurveyFormPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getSurveyQuestion(Integer surveyId) {
        disposable.add(manager.getSurveyQuestionByIdSurvey(surveyId)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(data -> {
                if (isViewAttached()) {
                    getView().showSurveyQuestion(data);
                }
            }, throwable -> {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }));
    }

    public void getValueQuestionSurvey(Integer questionId) {
        // Every value request sends this single code, "beSurveyQuestion", together with the
        // question id.
        String[] code = new String[]{ "beSurveyQuestion" };

        disposable.add(manager.getValueQuestionSurvey(questionId, code)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(data -> {
                if (isViewAttached()) {
                    getView().showValueQuestion(data);
                }
            }, throwable -> {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }));
    }

    public void submitBeSurvey(DataSurveyRegister body) {
        disposable.add(manager.submitBeSurvey(body)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(data -> {
                // On success the returned registration goes to the view, which uses it to leave
                // the form.
                if (isViewAttached()) {
                    getView().successSubmitBeSurvey(data);
                }
            }, throwable -> {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }));
    }

}
