/*
 * Loads news pages and tagged news through SintesisApi, passing each result or error to the
 * attached NewsView. Each request runs on processScheduler, its callbacks run on androidScheduler,
 * and the subscription is kept in the inherited disposable container. A response that arrives
 * after the view detaches is dropped by the isViewAttached checks.
 */
package com.zenbetor.berau.hse.ui.news.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.news.view.NewsView;

import io.reactivex.Scheduler;

public class NewsPresenter extends BasePresenter<NewsView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public NewsPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {

        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getNews(int page) {

        // The page index is passed through unchanged; NewsAllActivity starts counting at 0.
        disposable.add(dataManager.getNews(page)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(news -> {

                    if (isViewAttached()) {

                        getView().onSuccessGetNews(news);
                    }

                }, e -> {

                    if (isViewAttached()) {

                        getView().showError(e);
                    }
                }));
    }

    public void getNewsByTag(String tag) {

        // The tag is sent as given; NewsAllActivity asks for "headline".
        disposable.add(dataManager.getNewsByTag(tag)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(news -> {

                    if (isViewAttached()) {

                        getView().onSuccessGetNewsByTag(news);
                    }

                }, e -> {

                    if (isViewAttached()) {

                        // Failures of both requests share showError, which in NewsAllActivity also
                        // resets its paging flag.
                        getView().showError(e);
                    }
                }));
    }
}
