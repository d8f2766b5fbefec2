/*
 * Loads leaderboard data through DataManager and passes each result or error to the attached
 * LeaderboardView. Every request runs on processScheduler and delivers its callbacks on
 * androidScheduler, whichever order the two operators appear in. Each subscription is added to the
 * inherited disposable. Results or errors that arrive after the view has detached are dropped by
 * the isViewAttached checks.
 */
package com.zenbetor.berau.hse.ui.leaderboard;

import com.zenbetor.berau.hse.base.BasePresenter;
import com.zenbetor.berau.hse.data.DataManager;
import com.zenbetor.berau.hse.data.api.v2.GamificationQuery;

import io.reactivex.Scheduler;

import java.util.Map;

public class LeaderboardPresenter extends BasePresenter<LeaderboardView> {

    private DataManager manager;
    private Scheduler androidScheduler, processScheduler;

    LeaderboardPresenter(DataManager manager, Scheduler androidScheduler, Scheduler processScheduler) {
        this.manager = manager;
        this.androidScheduler = androidScheduler;
        this.processScheduler = processScheduler;
    }

    /**
     * Fetches only the current user's entry. It builds the standard history query from mappedQuery
     * and adds a username filter equal to userSID.
     */
    void getMyLeaderboard(String userSID, Map<String, Object> mappedQuery) {
        Map<String, Object> map = GamificationQuery.getLeaderboardHistoryItemQuery(mappedQuery);
        // The map returned by getLeaderboardHistoryItemQuery must accept put, since the filter is
        // added to it in place.
        map.put("filter[user.username]", userSID);

        disposable.add(manager.getLeaderboardHistoryItem(map)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        leaderboardDataResponse -> {
                            if(isViewAttached()) {
                                // Only the first item is shown. For example, a response of three
                                // items shows item 0, and an empty response passes null so the
                                // view can show that the user has no entry.
                                getView().showMyLeaderboard(leaderboardDataResponse.isEmpty() ? null : leaderboardDataResponse.get(0));
                            }
                        }, throwable -> {
                            if(isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }
                ));
    }

    /**
     * Fetches the full leaderboard for the given filters and hands the whole list to the view
     * unchanged.
     */
    void getLeaderboard(Map<String, Object> map) {
        Map<String, Object> mappedQuery = GamificationQuery.getLeaderboardHistoryItemQuery(map);
        disposable.add(manager.getLeaderboardHistoryItem(mappedQuery)
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        leaderboardDataResponse -> {
                            if(isViewAttached()) {
                                getView().showLeaderboard(leaderboardDataResponse);
                            }
                        }, throwable -> {
                            if(isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }
                ));
    }

    /**
     * Takes no filters and asks the manager for the currently active leaderboard sets.
     */
    void getActiveLeaderboards() {
        disposable.add(manager.getActiveLeaderboards()
                .observeOn(androidScheduler)
                .subscribeOn(processScheduler)
                .subscribe(
                        leaderboardSetDataResponse -> {
                            if(isViewAttached()) {
                                getView().showMainLeaderboard(leaderboardSetDataResponse);
                            }
                        }, throwable -> {
                            if(isViewAttached()) {
                                getView().showError(throwable);
                            }
                        }
                ));
    }
}
