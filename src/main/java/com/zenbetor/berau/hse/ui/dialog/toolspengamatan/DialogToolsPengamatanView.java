/*
 * Callback the presenter uses to pass the loaded DataToolsPengamatan list to its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.toolspengamatan;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataToolsPengamatan;

import java.util.List;

interface DialogToolsPengamatanView extends BaseView {
    void showDataToolsPengamatan(List<DataToolsPengamatan> toolsPengamatan);
}
