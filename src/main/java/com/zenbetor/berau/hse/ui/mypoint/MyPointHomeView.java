/*
 * Lists the callbacks MyPointHomePresenter uses to deliver the my-point home data, one for each
 * kind of data it loads. Errors go through the showError method on the base view.
 */
package com.zenbetor.berau.hse.ui.mypoint;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataBannerMyPoint;
import com.zenbetor.berau.hse.data.entity.gamification.JSON.DataResponseClaim;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameInventory;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameLeaderboardHistoryItem;
import com.zenbetor.berau.hse.data.entity.v2.gamification.GameReward;

import java.util.List;

public interface MyPointHomeView extends BaseView {
    void showDataPoint(List<GameInventory> inventories);
    void showDataGameReward(List<GameReward> gameReward);
    void showDataMyTier(List<GameLeaderboardHistoryItem> gameLeaderboardHistoryItemList);
    void showDataBanner(List<DataBannerMyPoint> dataBannerMyPointList);

    /**
     * Receives the claim response that comes from the presenter's getSuccess request.
     */
    void changeClaim(DataResponseClaim dataResponseClaim);

}
