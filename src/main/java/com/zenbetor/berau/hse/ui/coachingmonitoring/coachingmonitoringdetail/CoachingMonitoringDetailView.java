/*
 * Contract through which the presenter delivers the loaded topic list; the showError callback it
 * also calls comes from BaseView.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring.coachingmonitoringdetail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.DataMonitoringTopic;

import java.util.List;

public interface CoachingMonitoringDetailView extends BaseView {

    void showDataMonitoringTopic(List<DataMonitoringTopic> dataMonitoringTopics);

}
