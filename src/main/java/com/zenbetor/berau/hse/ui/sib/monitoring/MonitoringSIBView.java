/*
 * View contract for the monitoring list: it receives loaded registers, and errors arrive through
 * BaseView's showError.
 */
package com.zenbetor.berau.hse.ui.sib.monitoring;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;

import java.util.List;

public interface MonitoringSIBView extends BaseView{
    void showDataDocument(List<DataSIBRegister> documentList);
}
