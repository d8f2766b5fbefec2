/*
 * Receives the current draft list from the presenter after each load or delete.
 */
package com.zenbetor.berau.hse.ui.besap;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataDraftSap;

import java.util.List;

public interface BeSapView extends BaseView {
    void showListData(List<DataDraftSap> list);
}
