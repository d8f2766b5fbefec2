/*
 * Connects FormRecordFragment's view fields to the views of its inflated layout. The constructor
 * looks up each id in the given view and assigns the result to the matching field, and unbind
 * later sets all of those fields back to null.
 */
package com.zenbetor.berau.hse.ui.form.category;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormRecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled, and null once unbind has run.
   */
  private FormRecordFragment target;

  @UiThread
  public FormRecordFragment_ViewBinding(FormRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has the wrong type, and the quoted
    // field name appears in the error message.
    target.etCategoryName = Utils.findRequiredViewAsType(source, R.id.et_category_name, "field 'etCategoryName'", EditText.class);
    target.rgControl = Utils.findRequiredViewAsType(source, R.id.rg_control, "field 'rgControl'", RadioGroup.class);
    target.rbPositive = Utils.findRequiredViewAsType(source, R.id.rb_positive, "field 'rbPositive'", RadioButton.class);
    target.rbNegative = Utils.findRequiredViewAsType(source, R.id.rb_negative, "field 'rbNegative'", RadioButton.class);
    target.etPenaltyName = Utils.findRequiredViewAsType(source, R.id.et_penalty_name, "field 'etPenaltyName'", EditText.class);
    target.llGoldenRules = Utils.findRequiredViewAsType(source, R.id.ll_golden_rules, "field 'llGoldenRules'", LinearLayout.class);
    target.etGoldenRuleName = Utils.findRequiredViewAsType(source, R.id.et_golden_rule_name, "field 'etGoldenRuleName'", EditText.class);
    target.llIncident = Utils.findRequiredViewAsType(source, R.id.ll_incident, "field 'llIncident'", LinearLayout.class);
    target.etIncidentName = Utils.findRequiredViewAsType(source, R.id.et_incident_name, "field 'etIncidentName'", EditText.class);
    target.etStartDate = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'etStartDate'", EditText.class);
    target.etDueDate = Utils.findRequiredViewAsType(source, R.id.et_due_date, "field 'etDueDate'", EditText.class);
    target.llComVerification = Utils.findRequiredViewAsType(source, R.id.ll_com_verification, "field 'llComVerification'", LinearLayout.class);
    target.etCompanyVerificationName = Utils.findRequiredViewAsType(source, R.id.et_company_verification_name, "field 'etCompanyVerificationName'", EditText.class);
    target.llEmpVerification = Utils.findRequiredViewAsType(source, R.id.ll_emp_verification, "field 'llEmpVerification'", LinearLayout.class);
    target.etEmployeeVerificationName = Utils.findRequiredViewAsType(source, R.id.et_employee_verification_name, "field 'etEmployeeVerificationName'", EditText.class);
    target.llComApproval = Utils.findRequiredViewAsType(source, R.id.ll_com_approval, "field 'llComApproval'", LinearLayout.class);
    target.etCompanyApprovalName = Utils.findRequiredViewAsType(source, R.id.et_company_approval_name, "field 'etCompanyApprovalName'", EditText.class);
    target.llEmpApproval = Utils.findRequiredViewAsType(source, R.id.ll_emp_approval, "field 'llEmpApproval'", LinearLayout.class);
    target.etEmployeeApprovalName = Utils.findRequiredViewAsType(source, R.id.et_employee_approval_name, "field 'etEmployeeApprovalName'", EditText.class);
  }

  @Override
  public void unbind() {
    FormRecordFragment target = this.target;
    // A second unbind throws, and FormRecordFragment calls it once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any fragment code that touches a view after onDestroyView
    // meets null instead of a detached view.
    target.etCategoryName = null;
    target.rgControl = null;
    target.rbPositive = null;
    target.rbNegative = null;
    target.etPenaltyName = null;
    target.llGoldenRules = null;
    target.etGoldenRuleName = null;
    target.llIncident = null;
    target.etIncidentName = null;
    target.etStartDate = null;
    target.etDueDate = null;
    target.llComVerification = null;
    target.etCompanyVerificationName = null;
    target.llEmpVerification = null;
    target.etEmployeeVerificationName = null;
    target.llComApproval = null;
    target.etCompanyApprovalName = null;
    target.llEmpApproval = null;
    target.etEmployeeApprovalName = null;
  }
}
