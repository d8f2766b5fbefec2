/*
 * Callback the SIB register presenter uses to give the loaded entries to the selection screen.
 */
package com.zenbetor.berau.hse.ui.dialog.sib;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.sib.DataSIBRegister;

import java.util.List;

public interface DialogSibRegisterView extends BaseView {

    void showSibRegister(List<DataSIBRegister> sibRegisters);

}
