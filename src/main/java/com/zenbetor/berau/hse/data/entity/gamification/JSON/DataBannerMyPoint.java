package com.zenbetor.berau.hse.data.entity.gamification.JSON;

import com.zenbetor.berau.hse.data.entity.campaign.DataBanner;

/**
 * A banner of the My Point page: a banner of the banner service.
 */
public class DataBannerMyPoint extends DataBanner {

    public DataBannerMyPoint() {
    }
}
