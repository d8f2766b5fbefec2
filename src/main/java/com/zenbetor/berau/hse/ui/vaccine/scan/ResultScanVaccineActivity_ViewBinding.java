/*
 * Binds ResultScanVaccineActivity's annotated view fields to views in its layout and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument form accepts any root view. Each lookup uses Utils.findRequiredViewAsType, which
 * throws an exception naming the field when the id is missing or the view has another type. unbind
 * nulls the same eleven fields and drops the target reference, so a second call throws
 * IllegalStateException.
 */
package com.zenbetor.berau.hse.ui.vaccine.scan;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ResultScanVaccineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect an already-cleared binding.
   */
  private ResultScanVaccineActivity target;

  public ResultScanVaccineActivity_ViewBinding(ResultScanVaccineActivity target) {
    // The content view must already be set, because every lookup runs against the current view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ResultScanVaccineActivity_ViewBinding(ResultScanVaccineActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.tvSidCode = Utils.findRequiredViewAsType(source, R.id.tv_sid_code, "field 'tvSidCode'", TextView.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    target.tvVaccineType = Utils.findRequiredViewAsType(source, R.id.tv_vaccine_type, "field 'tvVaccineType'", TextView.class);
    target.tvVaccineDate = Utils.findRequiredViewAsType(source, R.id.tv_vaccine_date, "field 'tvVaccineDate'", TextView.class);
    target.cvCertificationCode = Utils.findRequiredViewAsType(source, R.id.cv_certificate_code, "field 'cvCertificationCode'", CardView.class);
    target.tvCertificationCode = Utils.findRequiredViewAsType(source, R.id.tv_certificate_code, "field 'tvCertificationCode'", TextView.class);
    target.btnScanSend = Utils.findRequiredViewAsType(source, R.id.btn_scan_send, "field 'btnScanSend'", Button.class);
  }

  @Override
  public void unbind() {
    ResultScanVaccineActivity target = this.target;
    // Guards against a second unbind once the target reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvSidCode = null;
    target.tvEmployeeName = null;
    target.tvCompanyName = null;
    target.tvStatusName = null;
    target.tvVaccineType = null;
    target.tvVaccineDate = null;
    target.cvCertificationCode = null;
    target.tvCertificationCode = null;
    target.btnScanSend = null;
  }
}
