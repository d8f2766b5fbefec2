/*
 * Callback through which DialogLocationPresenter hands a site's loaded locations to its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.location;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataLocation;

import java.util.List;

interface DialogLocationView extends BaseView {

    void showDataLocation(List<DataLocation> locationList);
}
