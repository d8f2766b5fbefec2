/*
 * Callback contract through which the report presenter hands the list of report reasons to the
 * screen.
 */
package com.zenbetor.berau.hse.ui.becampaign.detail.report;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.campaign.Reported;

import java.util.List;

interface BeCampaignReportView extends BaseView {

    void showReport(List<Reported> reported);

}
