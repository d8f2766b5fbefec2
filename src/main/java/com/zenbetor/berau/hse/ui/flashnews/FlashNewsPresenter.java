/*
 * Presenter that fetches and submits flash news through SintesisApi and passes each result to a
 * FlashNewsView. Both calls subscribe on processScheduler, deliver on androidScheduler, and add
 * their subscription to the inherited disposable collection. A success or error that arrives while
 * no view is attached is dropped without any callback.
 */
package com.zenbetor.berau.hse.ui.flashnews;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;

import io.reactivex.Scheduler;

import java.util.HashMap;

public class FlashNewsPresenter extends BasePresenter<FlashNewsView> {

    /**
     * API client that both requests go through.
     */
    private SintesisApi dataManager;
    /**
     * Scheduler that results and errors are delivered on, so the view callbacks run there.
     */
    private Scheduler androidScheduler;
    /**
     * Scheduler the API request itself is subscribed on.
     */
    private Scheduler processScheduler;

    public FlashNewsPresenter(SintesisApi dataManager, Scheduler androidScheduler,
                              Scheduler processScheduler) {
        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * The view is checked when the response arrives, not when the request starts, so detaching in
     * between silences the callback.
     */
    public void getFlashNews(String date, int userId) {
        disposable.add(dataManager.getFlashNews("no-cache", date, userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(responFlashNews -> {
                    if (isViewAttached()) {
                        getView().onSuccessGetFlashNews(responFlashNews);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }

    /**
     * The body map is sent to the API as given, and the reply goes to onSuccessSetFlashNews.
     */
    public void setFlashNews(HashMap<String, String> body) {
        disposable.add(dataManager.setFlashNews(body)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(responSetFlashNews -> {
                    if (isViewAttached()) {
                        getView().onSuccessSetFlashNews(responSetFlashNews);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        getView().showError(throwable);
                    }
                }));
    }
}
