/*
 * Callback through which the presenter hands the activity a loaded coverage list.
 */
package com.zenbetor.berau.hse.ui.pja.coverage;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPjaCoverage;

import java.util.List;

public interface PjaCoverageView extends BaseView {
    void showStatusCoverage(List<DataPjaCoverage> dataPjaCoverage);
}
