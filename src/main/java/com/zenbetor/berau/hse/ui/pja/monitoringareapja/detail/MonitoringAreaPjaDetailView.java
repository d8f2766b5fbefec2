/*
 * Adds to BaseView the callback that receives the loaded photo record.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPhoto;

public interface MonitoringAreaPjaDetailView extends BaseView {
    void showDataPhoto(DataPhoto photo);
}
