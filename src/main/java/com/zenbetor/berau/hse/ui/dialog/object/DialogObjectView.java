/*
 * Contract through which DialogObjectPresenter hands loaded objects to its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.object;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataObject;

import java.util.List;

interface DialogObjectView extends BaseView {
    void showDataObject(List<DataObject> objects);
}
