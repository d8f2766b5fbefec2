/*
 * Callback the monitoring presenter uses to deliver coachee lists, beside BaseView's own methods.
 */
package com.zenbetor.berau.hse.ui.coachingmonitoring;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.coaching.DataEmployeeCoaching;

import java.util.List;

public interface CoachingMonitoringView extends BaseView {
    void showDataCoachee(List<DataEmployeeCoaching> coachees);
}
