/*
 * Callbacks the presenter uses to hand the activity its reward list and a claim response; errors
 * are reported through the inherited BaseView.
 */
package com.zenbetor.berau.hse.ui.mypoint.mypointhistory;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataResponseClaim;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameReward;

import java.util.List;

public interface MyPointHistoryView extends BaseView {
    void showDataGameRewardByLimitOffset(List<GameReward> gameRewards);
    void changeClaim(DataResponseClaim dataResponseClaim);
}
