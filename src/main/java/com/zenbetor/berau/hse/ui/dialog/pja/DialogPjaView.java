/*
 * Callback the PJA presenter uses to hand the loaded PJA entries to the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.pja;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPJA;

import java.util.List;

public interface DialogPjaView extends BaseView {
    void showDataPja(List<DataPJA> pja);
}
