/*
 * Callback through which the presenter hands over loaded working types; errors come through
 * BaseView's showError.
 */
package com.zenbetor.berau.hse.ui.dialog.workingtype;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.berecord.DataWorkingType;

import java.util.List;

interface DialogWorkingTypeView extends BaseView {
    void showDataWorkingType(List<DataWorkingType> list);
}
