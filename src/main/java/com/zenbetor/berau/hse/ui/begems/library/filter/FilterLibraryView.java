/*
 * Callbacks the presenter uses to hand each loaded data set to the filter screen, one method per
 * data set, in addition to whatever BaseView declares.
 */
package com.zenbetor.berau.hse.ui.begems.library.filter;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.begems.departemen.BegemsDepartemenItem;
import com.zenbetor.berau.hse.data.entity.begems.jenisDokumen.BegemsJenisDokumenItem;
import com.zenbetor.berau.hse.data.entity.begems.kategori.BegemsKategoriItem;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;

import java.util.List;

public interface FilterLibraryView extends BaseView {

    /**
     * Receives top-level categories, which the activity uses only to request their sub-categories.
     */
    void showListKategori(List<BegemsKategoriItem> kategori);
    void showListSubKategori(List<BegemsKategoriItem> subKategori);
    void showDepartemenBegems(List<BegemsDepartemenItem> departemen);
    void showJenisDokumen(List<BegemsJenisDokumenItem> jenisDokumen);
    void showKataKunci(List<LibraryDocument> filterDocument);
}
