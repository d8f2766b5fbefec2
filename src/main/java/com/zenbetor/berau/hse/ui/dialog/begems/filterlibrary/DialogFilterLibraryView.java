/*
 * Callbacks that DialogKategoriPresenter sends to a filter dialog screen: a list of library
 * documents or a list of departments. The inherited showError covers failures.
 */
package com.zenbetor.berau.hse.ui.dialog.begems.filterlibrary;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.begems.departemen.BegemsDepartemenItem;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;

import java.util.List;

public interface DialogFilterLibraryView extends BaseView {
    void showDocumentLibrary(List<LibraryDocument> kodeDokumen);
    void showDepartemenBegems(List<BegemsDepartemenItem> namaDokumen);
}
