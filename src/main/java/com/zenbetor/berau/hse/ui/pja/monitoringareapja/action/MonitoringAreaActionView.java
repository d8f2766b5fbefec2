/*
 * Callback through which the action presenter delivers a loaded action photo to the screen.
 */
package com.zenbetor.berau.hse.ui.pja.monitoringareapja.action;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPhoto;

public interface MonitoringAreaActionView extends BaseView {
    void showDataPhotoAction(DataPhoto photo);
}
