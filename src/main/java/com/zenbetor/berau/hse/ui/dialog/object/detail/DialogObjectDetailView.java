/*
 * Contract through which DialogObjectDetailPresenter hands an object's loaded detail entries to
 * its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.object.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataObjectDetail;

import java.util.List;

interface DialogObjectDetailView extends BaseView {
    void showDataObjectDetail(List<DataObjectDetail> objects);
}
