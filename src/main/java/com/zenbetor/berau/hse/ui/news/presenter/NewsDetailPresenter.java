/*
 * Fetches news detail and loads, adds and deletes comments through SintesisApi, passing each
 * result or error to the attached NewsDetailView. The four request methods share one pattern. Each
 * request runs on processScheduler, its result is delivered on androidScheduler, and the
 * subscription is kept in the inherited disposable container. Every callback first checks
 * isViewAttached, so a response arriving after the view detaches is dropped.
 */
package com.zenbetor.berau.hse.ui.news.presenter;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.api.sintesis.SintesisApi;
import com.zenbetor.berau.hse.ui.news.view.NewsDetailView;

import io.reactivex.Scheduler;

public class NewsDetailPresenter extends BasePresenter<NewsDetailView> {

    private SintesisApi dataManager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    public NewsDetailPresenter(SintesisApi dataManager, Scheduler androidScheduler, Scheduler processScheduler) {

        this.dataManager = dataManager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    public void getNewsDetail(int newsId) {

        // subscribeOn sets where the request runs even though it is placed after observeOn;
        // observeOn moves only the callbacks.
        disposable.add(dataManager.getNewsDetail(newsId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(news -> {

                    if (isViewAttached()) {

                        getView().onSuccessGetNewsDetail(news);
                    }

                }, e -> {

                    if (isViewAttached()) {

                        // All four requests report failures through the same showError, so the
                        // callback alone does not tell which call failed.
                        getView().showError(e);
                    }
                }));
    }

    public void getComment(int newsId) {

        // The literal "no-cache" is passed as the first argument, together with the news id.
        disposable.add(dataManager.getComment("no-cache",newsId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(comment -> {

                    if (isViewAttached()) {

                        getView().onSuccessGetComment(comment);
                    }

                }, e -> {

                    if (isViewAttached()) {

                        getView().showError(e);
                    }
                }));
    }

    public void addComment(int newsId, String komentar, int userId) {

        // The comment text and user id go to the API as given; no check for empty text is made
        // here.
        disposable.add(dataManager.addComment(newsId,komentar,userId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(coment -> {

                    if (isViewAttached()) {

                        getView().onSuccessAddComent(coment);
                    }

                }, e -> {

                    if (isViewAttached()) {

                        getView().showError(e);
                    }
                }));
    }

    public void delComment(int commentId) {

        // A comment is deleted by its own id alone, without the news id.
        disposable.add(dataManager.delComment(commentId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(comment -> {

                    if (isViewAttached()) {

                        getView().onSucessDelComment(comment);
                    }

                }, e -> {

                    if (isViewAttached()) {

                        getView().showError(e);
                    }
                }));
    }
}
