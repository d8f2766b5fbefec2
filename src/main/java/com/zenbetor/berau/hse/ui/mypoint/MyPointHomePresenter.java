/*
 * Loads the data for the my-point home screen and passes each result, or an error, to the attached
 * MyPointHomeView. Each method starts one request on DataManager. The request is subscribed on
 * processScheduler, and its result is observed on androidScheduler. Every subscription is added to
 * the inherited disposable. Results that arrive after the view has detached are dropped.
 */
package com.zenbetor.berau.hse.ui.mypoint;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.api.v2.GamificationQuery;

import io.reactivex.Scheduler;

import java.util.Map;

public class MyPointHomePresenter extends BasePresenter<MyPointHomeView> {
    private DataManager manager;
    private Scheduler androidScheduler;
    private Scheduler processScheduler;

    /**
     * The two schedulers are passed in rather than fixed, so the threads used for work and for
     * delivery are chosen by whoever builds the presenter.
     */
    public MyPointHomePresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Requests the inventory of the user with the given id, passing refOptions through unchanged.
     * The resulting list goes to showDataPoint.
     */
    void getDataPoin(String id, String[] refOptions){
        disposable.add(manager.getInventoryByUserId(id, refOptions)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(inventories ->{
                    // The attachment check runs when the result arrives, not when the request is
                    // made, because the view may have gone away in between.
                    if (isViewAttached()) getView().showDataPoint(inventories);
                }, throwable ->{
                    // All five requests send their failures to the same showError, so the view
                    // cannot tell which load failed.
                    if (isViewAttached())  getView().showError(throwable);
                }));
    }

    /**
     * Fetches the game rewards for idReward and hands the list to showDataGameReward.
     */
    void getDataGameReward(String idReward){
        disposable.add(manager.getRewardByUserId(idReward)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(gameRewards ->{
                    if (isViewAttached()) getView().showDataGameReward(gameRewards);
                }, throwable ->{
                    if (isViewAttached())  getView().showError(throwable);
                }));
    }

    void getDataMyTier(Map<String, Object> criteria){
        // The raw criteria are first turned into a request query map by GamificationQuery. Only
        // that converted map is sent to the leaderboard history call.
        Map<String, Object> queries = GamificationQuery.getLeaderboardHistoryItemQuery(criteria);
        disposable.add(manager.getLeaderboardHistoryItem(queries)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(leaderboardHistoryItems ->{
                    if (isViewAttached()) getView().showDataMyTier(leaderboardHistoryItems);
                }, throwable ->{
                    if (isViewAttached())  getView().showError(throwable);
                }));
    }

    /**
     * Takes no arguments; the banner list is delivered to showDataBanner and fills the screen's
     * carousel data.
     */
    void getDataBanner(){
        disposable.add(manager.getDataBanner()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(banners ->{
                    if (isViewAttached()) getView().showDataBanner(banners);
                }, throwable ->{
                    if (isViewAttached())  getView().showError(throwable);
                }));
    }

    /**
     * Sends a request with the given id and passes the DataResponseClaim it returns to
     * changeClaim.
     */
    void getSuccess(String id){
        disposable.add(manager.getSuccess(id)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(dataResponseClaim ->{
                    if (isViewAttached()) getView().changeClaim(dataResponseClaim);
                }, throwable ->{
                    if (isViewAttached())  getView().showError(throwable);
                }));
    }
}
