/*
 * Callback through which the presenter hands a loaded material list to the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.material;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.oak.DataMaterial;

import java.util.List;

interface DialogMaterialView extends BaseView {
    void showDataMaterial(List<DataMaterial> list);
}
