/*
 * Contract through which the tools picker presenter delivers its loaded list to the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.jenistools;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisTools;

import java.util.List;

interface DialogJenisToolsView extends BaseView {
    void showDataJenisTools(List<DataJenisTools> list);
}
