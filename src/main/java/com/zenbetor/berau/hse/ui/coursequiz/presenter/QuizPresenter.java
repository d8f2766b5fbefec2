/*
 * Loads a quiz's details for a QuizView. Loading is shown before the request and hidden on either
 * outcome, and the request runs on processScheduler with results delivered on androidScheduler.
 */
package com.zenbetor.berau.hse.ui.coursequiz.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.coursequiz.view.QuizView;

import io.reactivex.Scheduler;

import java.util.HashMap;

public class QuizPresenter extends BasePresenter<QuizView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler, processScheduler;

    public QuizPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Errors go to showError as the raw throwable, so this presenter does not decode HTTP error
     * bodies.
     */
    public void viewQuiz(HashMap<String, String> data){
        // This call is not guarded by isViewAttached, so the view must be attached before viewQuiz
        // runs.
        getView().showLoading();
        disposable.add(dataManager.viewQuiz("no-cache", data)
            .observeOn(androidScheduler)
            .subscribeOn(processScheduler)
            .subscribe(quiz -> {
                // Both callbacks check attachment, so a detached view gets neither hideLoading nor
                // the result.
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().onSuccessViewQuiz(quiz);
                }
            }, error -> {
                if (isViewAttached()){
                    getView().hideLoading();
                    getView().showError(error);
                }
            })
        );
    }
}
