/*
 * Callback contract between TabMonitoringPresenter and the tab fragments that display the fetched
 * commissioning records.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringcomissioning.Tab;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;

import java.util.List;

public interface TabMonitoringView extends BaseView {
    /**
     * Receives the fetched list, which may be empty.
     */
    void showDataCommissioning(List<DataCommissioningResult> results);
}
