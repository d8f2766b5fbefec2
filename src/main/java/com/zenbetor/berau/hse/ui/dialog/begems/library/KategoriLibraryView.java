/*
 * Callback contract through which KategoriLibraryPresenter hands the loaded category list to its
 * screen.
 */
package com.zenbetor.berau.hse.ui.dialog.begems.library;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.begems.kategori.BegemsKategoriItem;

import java.util.List;

public interface KategoriLibraryView extends BaseView {
   void showListKategori(List<BegemsKategoriItem> kategori);
}
