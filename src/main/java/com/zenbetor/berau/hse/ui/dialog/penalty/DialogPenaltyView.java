/*
 * Callback the penalty presenter uses to hand a loaded list of penalty records to the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.penalty;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.berecord.DataCategoryRecord;

import java.util.List;

interface DialogPenaltyView extends BaseView {
    void showDataPenalty(List<DataCategoryRecord> penalties);
}
