/*
 * Callbacks through which the presenter hands the loaded document, and then its observation
 * report, to the screen.
 */
package com.zenbetor.berau.hse.ui.document.observasidetails;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.v2.report.Observation;

public interface ObservasiDetailView extends BaseView {
    void showDataTasklist(DataTaskList dataTaskList);

    void loadDetailObservation(Observation observation);
}
