/*
 * Callbacks through which the presenter returns PIC records and scheduled commissioning results to
 * the calendar screen, alongside those of BaseView.
 */
package com.zenbetor.berau.hse.ui.commissioning.executioncalendar;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPic;

import java.util.List;

public interface ExecutionView extends BaseView {

    void successGetPic(List<DataPic> data);

    void failedGetPic();

    void showDataScheduledCommissioning(List<DataCommissioningResult> result);

}
