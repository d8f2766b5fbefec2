/*
 * Callbacks the detail screen implements for its presenter: the loaded checklist list, a failure
 * callback, and those inherited from BaseView.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;

import java.util.List;

public interface MonitoringDetailView extends BaseView {

    void showDataChecklists(List<DataChecklist> response);

    void showFailed();
}
