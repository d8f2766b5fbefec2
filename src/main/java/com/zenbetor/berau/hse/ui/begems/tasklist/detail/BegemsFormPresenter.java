/*
 * Loads a quiz attempt for an employee and submits a finished attempt through DataManager, passing
 * each outcome to the attached BegemsFormView. Both calls follow the same pattern: the request is
 * subscribed on the process scheduler and its result is observed on the Android scheduler. The
 * subscription is kept in the inherited disposable container. A success goes to showQuiz or
 * SubmitStatus, and any error goes to showError.
 */
package com.zenbetor.berau.hse.ui.begems.tasklist.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.begems.BegemsSelfSocializationQuizResult;

import io.reactivex.Scheduler;

public class BegemsFormPresenter extends BasePresenter<BegemsFormView> {
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;


    public BegemsFormPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }


    public void getDetailsQuizSosman(Integer empId, Integer id) {
        disposable.add(
                manager
                        .startQuiz(empId,id)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(

                                results -> {
                                    // A result that arrives while no view is attached is dropped
                                    // instead of being delivered.
                                    if (isViewAttached())
                                        getView().showQuiz(results);
                                },
                                throwable -> {
                                    if (isViewAttached())
                                        getView().showError(throwable);

                                }

                        )
        );
    }

    public void submitPengerjaanQuiz(BegemsSelfSocializationQuizResult begemsSelfSocializationQuizResult) {
        disposable.add(
                manager
                        .submitQuiz(begemsSelfSocializationQuizResult)
                        .observeOn(androidScheduler)
                        .subscribeOn(processScheduler)
                        .subscribe(

                                results -> {
                                    if (isViewAttached())
                                        getView().SubmitStatus(results);
                                },
                                throwable -> {
                                    if (isViewAttached())
                                        getView().showError(throwable);

                                }

                        )
        );
    }

}
