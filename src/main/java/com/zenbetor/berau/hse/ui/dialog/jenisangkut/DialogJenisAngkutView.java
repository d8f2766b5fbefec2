/*
 * Contract the presenter uses to pass loaded DataJenisAngkut entries to the screen that displays
 * them.
 */
package com.zenbetor.berau.hse.ui.dialog.jenisangkut;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DataJenisAngkut;

import java.util.List;

interface DialogJenisAngkutView extends BaseView  {
    void showDataJenisAngkut(List<DataJenisAngkut> list);
}
