/*
 * Callback the period presenter uses to pass loaded lookups to its screen; errors use the
 * inherited view contract.
 */
package com.zenbetor.berau.hse.ui.dialog.beenviro.period;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataLookUp;

import java.util.List;

public interface DialogEnviroPeriodLookupView extends BaseView {
    /**
     * Receives every fetched period; the screen applies any id restriction itself.
     */
    void showDataPeriod(List<DataLookUp> periods);
}
