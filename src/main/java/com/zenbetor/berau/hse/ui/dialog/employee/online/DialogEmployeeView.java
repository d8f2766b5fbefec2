/*
 * Callback contract the employee presenter uses to hand a loaded employee list to its screen.
 */
package com.zenbetor.berau.hse.ui.dialog.employee.online;

import com.zenbetor.berau.hse.base.BaseView;
import com.zenbetor.berau.hse.data.entity.v2.sid.Employee;

import java.util.List;

interface DialogEmployeeView extends BaseView {

    void showDataEmployee(List<Employee> employees);
}
