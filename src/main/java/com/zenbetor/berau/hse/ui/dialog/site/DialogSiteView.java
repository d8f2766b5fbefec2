/*
 * Callback contract that the site presenter uses to hand the loaded site list to its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.site;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataSite;

import java.util.List;

interface DialogSiteView extends BaseView {

	void showDataSite(List<DataSite> dataSites);
}
