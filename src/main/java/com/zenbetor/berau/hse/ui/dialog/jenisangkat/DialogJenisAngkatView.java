/*
 * Contract the presenter uses to hand loaded DataJenisAngkat entries to the screen that lists
 * them.
 */
package com.zenbetor.berau.hse.ui.dialog.jenisangkat;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkat;

import java.util.List;

interface DialogJenisAngkatView extends BaseView {
    void showDataJenisAngkat(List<DataJenisAngkat> list);
}
