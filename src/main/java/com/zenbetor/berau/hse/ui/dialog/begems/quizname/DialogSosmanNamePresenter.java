/*
 * Fetches the quiz lists for the quiz-name dialog from DataManager and hands them to an attached
 * DialogSosmanNameView. getDataTasklistSosman calls getQuiz and answers through
 * showDataBegemsSosmanNameList, while getDataHistorySosman calls getQuizResultHistory and answers
 * through showDataBegemsSosmanName; both send failures to showError. Both run on the process
 * scheduler and call back on the Android scheduler, and each subscription is kept in
 * BasePresenter's disposable. Filters are forwarded unchanged; the activity decides the status
 * value before calling.
 */
package com.zenbetor.berau.hse.ui.dialog.begems.quizname;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

import java.util.Date;

public class DialogSosmanNamePresenter extends BasePresenter<DialogSosmanNameView> {
    private Scheduler androidScheduler;
    private Scheduler processScheduler;
    private DataManager manager;

    public DialogSosmanNamePresenter(DataManager manager, Scheduler androidScheduler, Scheduler processor) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processor;

    }

    public void getDataTasklistSosman(Integer employeeId, String status, String quizType, String nameQuiz,
                                      Date startDate, Date endDate) {
        // All filters go to getQuiz as given; the activity passes null dates and an empty name
        // when no range or name is chosen.
        disposable.add(manager.getQuiz(employeeId, status, quizType, nameQuiz, startDate, endDate)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataResponses -> {
                            // Responses that arrive after detachView are dropped.
                            if (isViewAttached()) {
                                getView().showDataBegemsSosmanNameList(dataResponses);
                            }
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }));
    }

    public void getDataHistorySosman(Integer employeeId, String status, String quizType, String nameQuiz,
                                     Date startDate, Date endDate) {
        // Same chain as the task-list call, but against getQuizResultHistory; in history mode the
        // activity has already widened an empty status.
        disposable.add(manager.getQuizResultHistory(employeeId, status, quizType, nameQuiz, startDate, endDate)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataResponses -> {
                            // Without an attached view the response is ignored, so nothing touches
                            // a destroyed activity.
                            if (isViewAttached()) {
                                getView().showDataBegemsSosmanName(dataResponses);
                            }
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }));
    }
}
