/*
 * Callbacks that LeaderboardPresenter uses to show the full list, the user's own entry (null when
 * none matched) and the active leaderboard sets. Errors go through showError inherited from
 * BaseView.
 */
package com.zenbetor.berau.hse.ui.leaderboard;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.data.entity.v2.gamification.LeaderboardSet;

import java.util.List;

public interface LeaderboardView extends BaseView {
    void showLeaderboard(List<GameLeaderboardHistoryItem> leaderboardList);
    void showMyLeaderboard(GameLeaderboardHistoryItem leaderboard);
    void showMainLeaderboard(List<LeaderboardSet> leaderboardList);
}
