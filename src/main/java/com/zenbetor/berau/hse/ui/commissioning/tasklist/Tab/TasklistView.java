/*
 * Declares the callbacks that receive loaded commissioning results and DataPic lists, plus a
 * no-argument failedGetPic for when the DataPic request fails.
 */
package com.zenbetor.berau.hse.ui.commissioning.tasklist.Tab;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.commissioning.DataCommissioningResult;
import com.zenbetor.berau.hse.data.entity.commissioning.DataPic;

import java.util.List;

public interface TasklistView extends BaseView {
    void showDataCommissioning(List<DataCommissioningResult> mCommissioningData);

    void successGetPic(List<DataPic> results);
    void failedGetPic();
}
