/*
 * Callback the presenter uses to hand a loaded location-detail list to the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.location.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataLocationDetail;

import java.util.List;

interface DialogLocationDetailView extends BaseView {
    void showDataLocationDetail(List<DataLocationDetail> detailList);
}
