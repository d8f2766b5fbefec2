/*
 * Defines the callbacks through which the presenter hands the unit screen its PIC records, a
 * failed PIC lookup or a unit list. showError, which the presenter also calls, comes from
 * BaseView.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPic;
import com.zenbetor.berau.hse.data.entity.commissioning.DataUnit;

import java.util.List;

public interface MyUnitView extends BaseView {


    void successGetPic(List<DataPic> _picList);

    void failedGetPic();

    void showDataUnit(List<DataUnit> dataUnits);
}
