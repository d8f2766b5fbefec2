/*
 * Callbacks through which the library presenter hands a loaded document list, filtered results,
 * history or one detail back to its screen.
 */
package com.zenbetor.berau.hse.ui.begems.library;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.begems.library.LibraryDocument;

import java.util.List;

public interface LibraryBegemsView extends BaseView {
    void showList(List<LibraryDocument> data);
    void showFiltered(List<LibraryDocument> data);
    void showHistoryList(List<LibraryDocument> data);
    void showDetail(LibraryDocument data);


}
