/*
 * The list screen implements this so ListSIBPresenter can hand it the loaded SIB master records.
 */
package com.zenbetor.berau.hse.ui.sib.list;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sib.DataListSIBMaster;

import java.util.List;

public interface ListSIBView extends BaseView {
    void showDataDocument(List<DataListSIBMaster> documentList);
}
