/*
 * Callback the presenter uses to deliver the loaded history list; errors arrive through the
 * inherited showError.
 */
package com.zenbetor.berau.hse.ui.beenviro;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.beenviro.BeEnviroData;

import java.util.List;

public interface BeEnviroView extends BaseView {
    void getDataRiwayatBeenviro(List<BeEnviroData> dataRiwayat);
}
