/*
 * Runs the reward-history and claim requests for MyPointHistoryView on the process scheduler,
 * delivers results on the Android scheduler, and passes each result or error to the view only
 * while one is attached. Every subscription goes into the inherited disposable container.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointhistory;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataResponseClaim;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameReward;

import io.reactivex.Scheduler;

import java.util.List;

public class MyPointHistoryPresenter extends BasePresenter<MyPointHistoryView> {
    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    public MyPointHistoryPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Work runs on processScheduler and results arrive on androidScheduler; putting subscribeOn
     * after observeOn in the chain does not change where the upstream work runs.
     */
    void getGameRewardByLimitOffset(String userSID, String[] includes) {
        disposable.add(manager
                .getRewardByLimitOffset(userSID, includes)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(this::showDataGameRewardByLimitOffset,
                        this::showError)
        );
    }

    private void showDataGameRewardByLimitOffset(List<GameReward> gameRewards) {
        // Results that arrive after detachView are dropped here instead of touching a destroyed
        // view.
        if (isViewAttached()) {
            getView().showDataGameRewardByLimitOffset(gameRewards);
        }
    }

    /**
     * pointId carries the reward id from the activity; the response goes to changeClaim and
     * failures go to the shared showError.
     */
    void getSuccess(String pointId) {
        disposable.add(manager
                .getSuccess(pointId)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(this::changeClaim,
                        this::showError)
        );
    }

    private void changeClaim(DataResponseClaim dataResponseClaim) {
        if (isViewAttached()) {
            getView().changeClaim(dataResponseClaim);
        }
    }

    private void showError(Throwable throwable) {
        if (isViewAttached()) {
            getView().showError(throwable);
        }
    }
}
