/*
 * Callback through which the list presenter hands loaded monitoring records to the list screen.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataMonitoring;

import java.util.List;

public interface MonitoringAreaPjaView extends BaseView {
    void showDataMonitoring(List<DataMonitoring> taskListInfo);
}
