/*
 * Loads BeGems quiz task lists and quiz-result history through DataManager and hands them to an
 * attached BeGemsView. Each public method runs one DataManager query on processScheduler, delivers
 * the result on androidScheduler, and adds the subscription to the inherited disposable holder so
 * it is tied to the presenter's lifetime. Success and error callbacks both check isViewAttached
 * first, so a result that arrives after the view detaches is dropped.
 */
package com.zenbetor.berau.hse.ui.begems;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

import java.util.Date;

public class BeGemsPresenter extends BasePresenter<BeGemsView> {

    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    /**
     * processScheduler is where the DataManager queries run and androidScheduler is where their
     * callbacks run.
     */
    public BeGemsPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getDataTasklistSosman(Integer employeeId, String statusCurrent, String quizType, String title, Date startDate, Date endDate) {
        // subscribeOn acts on the upstream query wherever it sits in the chain, so the query runs
        // on processScheduler even though observeOn comes first; observeOn moves only the two
        // callbacks to androidScheduler.
        disposable.add(manager.getQuiz(
                employeeId,
                statusCurrent,
                quizType,
                title,
                startDate,
                endDate
        ).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(begemsSelfSocializationQuizzes -> {
                            // The view may have detached while the query ran; without this check
                            // getView() would be used after detach.
                            if (isViewAttached()) {
                                getView().getTasklistSosman(begemsSelfSocializationQuizzes);
                            }
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }));
    }

    /**
     * Same flow as getDataTasklistSosman, but it reads quiz results and delivers them to
     * getHistoryListSosman.
     */
    public void getDataHistorySosman(Integer employeeId, String statusCurrent, String quizType, String title, Date startDate, Date endDate) {
        disposable.add(manager.getQuizResultHistory(
                employeeId,
                statusCurrent,
                quizType,
                title,
                startDate,
                endDate
        ).observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(begemsSelfSocializationQuizzes -> {
                            if (isViewAttached()) {
                                getView().getHistoryListSosman(begemsSelfSocializationQuizzes);
                            }
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }));
    }
}
