/*
 * Callback through which the presenter passes the fetched company list.
 */
package com.zenbetor.berau.hse.ui.dialog.company.online;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.v2.sid.Company;

import java.util.List;

interface DialogCompanyView extends BaseView {

    void showDataCompany(List<Company> companyList);

}
