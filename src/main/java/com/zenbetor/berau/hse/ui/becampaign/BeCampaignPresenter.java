/*
 * Fetches campaign data for one user through DataManager and passes each result or error to the
 * attached BeCampaignView. Each method builds one request, does the work on processScheduler,
 * delivers on androidScheduler, and adds the subscription to the inherited disposable container.
 * The isViewAttached checks drop results that arrive after the view has detached. The two content
 * requests differ only in their orderBy value, so the server sorts one by like count and the other
 * by submit date.
 */
package com.zenbetor.berau.hse.ui.becampaign;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;

import io.reactivex.Scheduler;

class BeCampaignPresenter extends BasePresenter<BeCampaignView> {
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    BeCampaignPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    void getBanner(Integer userId) {
        // subscribeOn affects the upstream work wherever it appears in the chain, so it runs after
        // observeOn here and still moves the fetch onto processScheduler.
        disposable.add(manager.getCampaignBanner(userId, true)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(listData -> {
                    if (isViewAttached()) {
                        getView().showCampaignBanner(listData);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }));
    }

    void getCampaignContentMostLiked(Integer userId){
        // Asks for the optional images field on each content item, which both list adapters
        // receive.
        String[] optionalFields = new String[]{"images"};
        String orderBy = "-countLike"; // Filter backend query sort by column descending

        // The fragment sorts this result again by like count after it arrives.
        disposable.add(manager.getCampaignContent(userId, optionalFields,orderBy)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(listData -> {
                    if (isViewAttached()) {
                        getView().showCampaignContentMostLiked(listData);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }));
    }

    void getCampaignContent(Integer userId){
        String[] optionalFields = new String[]{"images"};
        String orderBy = "-submitDate"; // Filter backend query sort by column descending

        // Same call as the most-liked request; only the sort column differs.
        disposable.add(manager.getCampaignContent(userId, optionalFields,orderBy)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(listData -> {
                    if (isViewAttached()) {
                        getView().showCampaignContent(listData);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().showError(e);
                    }
                }));
    }
}
