/*
 * Loads a campaign's comments and related content, sends a like and posts comments through
 * DataManager, and reports each outcome to the attached BeCampaignDetailView. Each method builds
 * an Rx chain whose work runs on processScheduler and whose results are delivered on
 * androidScheduler. Every subscription is added to the inherited disposable container, and every
 * callback checks isViewAttached() first, so a result that arrives after the view detaches is
 * dropped. The view must be attached before results can reach it.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;
import io.reactivex.observers.DisposableCompletableObserver;

class BeCampaignDetailPresenter extends BasePresenter<BeCampaignDetailView> {

    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    BeCampaignDetailPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getComment(Integer campaignId) {
        // The field names and the sort key are passed through unchanged to getCampaignComment; the
        // sort key here matches the one in the comment sheet's presenter.
        String[] userSelect = {"submitBy", "type"};
        String orderBy = "-commentDate";
        // subscribeOn applies to the subscription wherever it sits in the chain, so the request
        // runs on processScheduler, and observeOn moves both the result and the error to
        // androidScheduler.
        disposable.add(manager.getCampaignComment(campaignId, userSelect, orderBy)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(commentList -> {
                    // Without this guard, a response that arrives after detachView would be handed
                    // to a view that is gone.
                    if (isViewAttached())
                        getView().showComments(commentList);
                }, throwable -> {
                    if (isViewAttached())
                        getView().showError(throwable);
                }));
    }

    void getRelatedContent(Integer employeeId) {
        String[] userSelect = {"images"};
        String orderBy = "-id";
        disposable.add(manager.getRelatedContent(employeeId, userSelect, orderBy)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataContentList -> {
                    if (isViewAttached())
                        getView().showRelatedContent(dataContentList);
                }, throwable -> {
                    if (isViewAttached())
                        getView().showError(throwable);
                }));
    }

    /**
     * The Completable carries no value, so success only means the call finished, and the view gets
     * no updated like state from it.
     */
    void isLikeContent(Integer campaignId, Integer submitById, Boolean isActive) {
        disposable.add(manager.isLikeContent(campaignId, submitById, isActive)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (isViewAttached())
                            getView().successLikeOrDislike();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().failedLikeOrDislike(e);
                    }
                }));
    }

    /**
     * Same flow as the comment sheet's addCommentContent: completion and error are routed to
     * separate view callbacks instead of the shared showError.
     */
    void addCommentContent(Integer campaignId, Integer commentById, String commentContent) {
        disposable.add(manager.addCommentContent(campaignId, commentById, commentContent)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        if (isViewAttached())
                            getView().successAddComment();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().failedAddComment(e);
                    }
                }));
    }
}
