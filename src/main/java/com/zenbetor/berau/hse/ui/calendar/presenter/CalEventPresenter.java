/*
 * Loads one month of calendar events for a user from SintesisApi and passes them to a
 * CalEventView. The request is subscribed on processScheduler and its results are observed on
 * androidScheduler. Both callbacks check isViewAttached, so a detached view receives nothing, and
 * the subscription is added to the inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.calendar.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.calendar.view.CalEventView;

import io.reactivex.Scheduler;

public class CalEventPresenter extends BasePresenter<CalEventView> {
    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public CalEventPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler){
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Year, month and id_user go straight to the API; success calls onSuccessGetEvent, and any
     * failure is passed unchanged to showError.
     */
    public void getEventByYearMonth(int year, int month, int id_user){
        disposable.add(dataManager.getEventByYearMonth(year, month, id_user)
        .observeOn(androidScheduler)
        .subscribeOn(processScheduler)
        .subscribe(event -> {
            if (isViewAttached()){
                getView().onSuccessGetEvent(event);
            }
        }, throwable -> {
            if (isViewAttached()){
                getView().showError(throwable);
            }
        }));
    }
}
