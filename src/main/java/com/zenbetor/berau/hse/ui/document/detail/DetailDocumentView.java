/*
 * Callbacks through which the presenter passes the loaded document and its report photo to the
 * screen.
 */
package com.zenbetor.berau.hse.ui.document.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPhoto;
import com.zenbetor.berau.hse.data.entity.DataTaskList;

interface DetailDocumentView extends BaseView {

    void showDataTasklist(DataTaskList data);

    void showDataPhoto(DataPhoto data);
}
