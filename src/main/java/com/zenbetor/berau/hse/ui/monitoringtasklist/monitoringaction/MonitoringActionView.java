/*
 * View callback that receives the loaded photo of one action.
 */
package com.zenbetor.berau.hse.ui.monitoringtasklist.monitoringaction;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPhoto;

public interface MonitoringActionView extends BaseView {
    void showDataPhotoAction(DataPhoto data);
}
