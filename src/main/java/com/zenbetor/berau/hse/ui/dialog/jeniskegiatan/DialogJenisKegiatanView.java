/*
 * Contract through which the picker presenter delivers the loaded DataJenisKegiatan list to its
 * screen.
 */
package com.zenbetor.berau.hse.ui.dialog.jeniskegiatan;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataJenisKegiatan;

import java.util.List;

public interface DialogJenisKegiatanView extends BaseView {
    void showDataJenisKegiatan(List<DataJenisKegiatan> list);
}
