/*
 * Callback the item monitoring presenter uses to hand loaded items to its screen; errors come
 * through the inherited view contract.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.itemmonitoring;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataItemMonitoring;

import java.util.List;

public interface DialogEnviroItemMonitoringView extends BaseView {
    /**
     * Receives the loaded items, which may be an empty list.
     */
    void showDataItemMonitoring(List<DataItemMonitoring> itemMonitorings);
}
