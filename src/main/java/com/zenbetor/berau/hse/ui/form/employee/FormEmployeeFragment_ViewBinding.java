/*
 * Binds the employee fragment's four view fields by id and clears them again on unbind.
 */
package com.zenbetor.berau.hse.ui.form.employee;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormEmployeeFragment_ViewBinding implements Unbinder {
  private FormEmployeeFragment target;

  /**
   * Each lookup throws when its id is missing or the view has a different type, which stops
   * binding at the first mismatch.
   */
  public FormEmployeeFragment_ViewBinding(FormEmployeeFragment target, View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", EditText.class);
    target.tvWorkPermitName = Utils.findRequiredViewAsType(source, R.id.tv_work_permit_name, "field 'tvWorkPermitName'", EditText.class);
    target.llTapCompany = Utils.findRequiredViewAsType(source, R.id.ll_tap_company, "field 'llTapCompany'", LinearLayout.class);

  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because the first call sets target to null before clearing the four
    // fields.
    FormEmployeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvEmployeeName = null;
    target.tvWorkPermitName = null;
    target.llTapCompany = null;
  }
}
