/*
 * Callbacks the presenter uses to hand the detail screen a report, its sub-items, or the outcome
 * of a submit; errors come through showError from BaseView.
 */
package com.zenbetor.berau.hse.ui.beenviro.riwayat.detail;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataItem;
import com.zenbetor.berau.hse.data.entity.beenviro.inputBeenviro.EnviroReport;

import java.util.List;

public interface RiwayatBeEnviroDetailView extends BaseView {
    void getRiwatBeEnviroDetail(EnviroReport enviroReport);
    void showSubItem(List<DataItem> dataItems);
    void showSuccess();
    void showFailed();
}
