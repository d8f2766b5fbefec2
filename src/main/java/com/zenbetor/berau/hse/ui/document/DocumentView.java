/*
 * Callbacks a document screen implements: showDataDocument receives task-list entries, and
 * showDataDocumentNew receives the merged, id-sorted report list.
 */
package com.zenbetor.berau.hse.ui.document;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataTaskList;
import com.zenbetor.berau.hse.data.entity.v2.report.Car;

import java.util.List;

interface DocumentView extends BaseView {
    void showDataDocument(List<DataTaskList> data);
    void showDataDocumentNew(List<? extends Car> data);
}
