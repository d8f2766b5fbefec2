/*
 * Loads and posts the comments of one campaign for the comment sheet. Both methods run on
 * processScheduler, deliver on androidScheduler, register with the inherited disposable container,
 * and skip the view once it is detached. The loading and posting code repeats the detail
 * presenter's matching methods.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail.comment;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;
import io.reactivex.observers.DisposableCompletableObserver;

class BeCampaignCommentPresenter extends BasePresenter<BeCampaignCommentView> {

    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    BeCampaignCommentPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getComment(Integer campaignId) {
        String[] userSelect = {"submitBy", "type"};
        String orderBy = "-commentDate";
        // The newest-first sort key means a freshly posted comment lands at the top when
        // successAddComment triggers this reload.
        disposable.add(manager.getCampaignComment(campaignId, userSelect, orderBy)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(commentList -> {
                    if (isViewAttached())
                        getView().showComments(commentList);
                }, throwable -> {
                    if (isViewAttached())
                        getView().showError(throwable);
                }));
    }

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
