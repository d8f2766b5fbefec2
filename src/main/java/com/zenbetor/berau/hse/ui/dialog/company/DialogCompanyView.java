/*
 * Callback through which the presenter passes the loaded local company list.
 */
package com.zenbetor.berau.hse.ui.dialog.company;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataCompany;

import java.util.List;

interface DialogCompanyView extends BaseView {

    void showDataCompany(List<DataCompany> companyList);

}
