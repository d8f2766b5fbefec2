/*
 * Callbacks the presenter uses to hand the two responses to the screen; failures go through the
 * showError callback that the presenter also calls.
 */
package com.zenbetor.berau.hse.ui.resultscan.unit;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningRegister;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPermitUnit;

import java.util.List;

public interface ResultScanUnitView extends BaseView {
    void showDataPermitUnit(DataPermitUnit permitUnit);

    void showDataCommissioningRegister(List<DataCommissioningRegister> registerList);
}
