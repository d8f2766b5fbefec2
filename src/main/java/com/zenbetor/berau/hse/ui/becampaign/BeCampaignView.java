/*
 * Callbacks the campaign presenter uses to deliver the banner list, the most-liked list and the
 * latest content list; errors arrive through BaseView's showError.
 */
package com.zenbetor.berau.hse.ui.becampaign;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.campaign.DataBanner;
import com.zenbetor.berau.hse.data.entity.campaign.DataContent;

import java.util.List;

interface BeCampaignView extends BaseView {
    void showCampaignBanner(List<DataBanner> listData);
    void showCampaignContentMostLiked(List<DataContent> listData);
    void showCampaignContent(List<DataContent> listData);
}
