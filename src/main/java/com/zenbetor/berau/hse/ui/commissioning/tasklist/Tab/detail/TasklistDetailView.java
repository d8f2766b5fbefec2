/*
 * Callbacks the detail presenter calls with loaded checklists and with the outcome of a
 * commissioning submit.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.commissioning.DataChecklist;

import java.util.List;

public interface TasklistDetailView extends BaseView {
    void showDataChecklists(List<DataChecklist> dataChecklistResponse);

    void showSuccess();

    void showFailed();
}
