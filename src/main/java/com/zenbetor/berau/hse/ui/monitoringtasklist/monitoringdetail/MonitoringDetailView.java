/*
 * Contract the detail presenter calls to hand a report's photo data to the screen.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringdetail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPhoto;

public interface MonitoringDetailView extends BaseView {
    public void showDataPhoto(DataPhoto dataPhoto);
}
