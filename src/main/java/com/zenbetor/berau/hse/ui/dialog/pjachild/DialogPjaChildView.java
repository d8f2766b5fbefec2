/*
 * Callback through which the child PJA presenter hands loaded records to the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.pjachild;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataPJA;

import java.util.List;

public interface DialogPjaChildView extends BaseView {
    void showDataPja(List<DataPJA> pjaList);
}
