/*
 * Contract the presenter calls to deliver a loaded employee list to the screen.
 */
package com.zenbetor.berau.hse.ui.dialog.employee;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.DataEmployee;

import java.util.List;

interface DialogEmployeeView extends BaseView {

    void showDataEmployee(List<DataEmployee> employeeList);
}
