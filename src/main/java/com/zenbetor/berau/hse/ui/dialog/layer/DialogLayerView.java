/*
 * Callback through which DialogLayerPresenter hands loaded lookup rows to its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.layer;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DataLookUpOAK;

import java.util.List;

interface DialogLayerView extends BaseView {

    void showDataLayer(List<DataLookUpOAK> lookUpList);
}
