/*
 * View contract for the SIB detail list: it receives loaded registers, and errors arrive through
 * BaseView's showError.
 */
package com.zenbetor.berau.hse.ui.sib.list.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;

import java.util.List;

public interface ListSIBDetailView extends BaseView{
    void showDataDocument(List<DataSIBRegister> detailSib);
}
