/*
 * Contract the presenter uses to deliver a loaded record list; showError, which the presenter also
 * calls, comes from BaseView.
 */
package com.zenbetor.berau.hse.ui.berecord.tasklist.tab;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.berecord.BeRecordTasklist;

import java.util.List;

public interface TasklistView extends BaseView {

    void showDataBeRecord(List<BeRecordTasklist> beRecordTasklistList);

}
