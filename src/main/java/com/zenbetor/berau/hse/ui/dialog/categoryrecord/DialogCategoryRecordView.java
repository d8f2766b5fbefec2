/*
 * Callback through which the record category presenter delivers loaded categories; the error
 * callback is inherited from BaseView.
 */
package com.zenbetor.berau.hse.ui.dialog.categoryrecord;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.berecord.DataCategoryRecord;

import java.util.List;

interface DialogCategoryRecordView extends BaseView {

    void showDataCategory(List<DataCategoryRecord> categoryRecordList);

}
