/*
 * The callback the presenter uses to deliver loaded records; errors go through showError from
 * BaseView.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataMonitoring;

import java.util.List;

public interface MonitoringTasklistView extends BaseView {
    void showDataMonitoringTasklist(List<DataMonitoring> monitoringList);
}
