/*
 * Callback the shift presenter uses to give the loaded lookup list to the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.shift;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;

import java.util.List;

interface DialogShiftView extends BaseView {
    void showDataShift(List<DataLookUpOAK> lookUpList);
}
