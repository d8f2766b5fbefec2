/*
 * Binds the four name fields of a FormPICFragment to their EditText views by id when constructed.
 * On unbind it sets them back to null and drops the target. findRequiredViewAsType fails when a
 * view is missing or has another type, so the layout must hold all four ids as EditText views.
 */
package com.zenbetor.berau.hse.ui.form.pic;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormPICFragment_ViewBinding implements Unbinder {
  private FormPICFragment target;

  public FormPICFragment_ViewBinding(FormPICFragment target, View source) {
    this.target = target;

    target.etCompanyVerificationName = Utils.findRequiredViewAsType(source, R.id.et_company_verification_name, "field 'etCompanyVerificationName'", EditText.class);
    target.etEmployeeVerificationName = Utils.findRequiredViewAsType(source, R.id.et_employee_verification_name, "field 'etEmployeeVerificationName'", EditText.class);
    target.etCompanyApprovalName = Utils.findRequiredViewAsType(source, R.id.et_company_approval_name, "field 'etCompanyApprovalName'", EditText.class);
    target.etEmployeeApprovalName = Utils.findRequiredViewAsType(source, R.id.et_employee_approval_name, "field 'etEmployeeApprovalName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormPICFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the old views once the fragment's view is
    // destroyed.
    target.etCompanyVerificationName = null;
    target.etEmployeeVerificationName = null;
    target.etCompanyApprovalName = null;
    target.etEmployeeApprovalName = null;
  }
}
