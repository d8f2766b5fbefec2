/*
 * Callback contract the presenter uses to hand fetched SIB registers to the screen.
 */
package com.zenbetor.berau.hse.ui.resultscan.sib;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;

import java.util.List;

public interface ResultScanSIBView extends BaseView {

    void showDataDocument(List<DataSIBRegister> documentList);

}
