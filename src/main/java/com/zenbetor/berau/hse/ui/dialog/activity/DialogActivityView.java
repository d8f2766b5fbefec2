/*
 * Callback through which DialogActivityPresenter hands the loaded activity list to the picker
 * screen.
 */
package com.zenbetor.berau.hse.ui.dialog.activity;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DataActivity;

import java.util.List;

interface DialogActivityView extends BaseView {
    void showDataActivity(List<DataActivity> dataActivityList);
}
