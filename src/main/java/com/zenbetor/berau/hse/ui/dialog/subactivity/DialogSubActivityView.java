/*
 * Callback contract the sub-activity presenter uses to deliver the loaded list to its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.subactivity;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DataSubActivity;

import java.util.List;

interface DialogSubActivityView extends BaseView {

	void showDataSubActivity(List<DataSubActivity> data);
}
