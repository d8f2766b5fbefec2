/*
 * Looks up every view the activity marks with @BindView and assigns it to the matching field, then
 * clears those fields on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a
 * missing id or a view of the wrong class throws instead of leaving the field null. The target
 * reference also works as a guard: unbind sets it to null, so a second unbind fails.
 */
package com.zenbetor.berau.hse.ui.resultscan.sib;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.tabs.TabLayout;

public class ResultScanSIBActivity_ViewBinding implements Unbinder {
  private ResultScanSIBActivity target;

  /**
   * The one-argument form binds against the activity's window decor view, so setContentView must
   * already have run.
   */
  public ResultScanSIBActivity_ViewBinding(ResultScanSIBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id; the string passed with each id only names the field for the error
   * message.
   */
  public ResultScanSIBActivity_ViewBinding(ResultScanSIBActivity target, View source) {
    this.target = target;

    // Each field is looked up by id under source and cast to the declared class. A missing or
    // mistyped view throws an IllegalStateException that names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.svTasklistReport = Utils.findRequiredViewAsType(source, R.id.sv_tasklist_report, "field 'svTasklistReport'", ScrollView.class);
    target.tvTanggalPelaporan = Utils.findRequiredViewAsType(source, R.id.tv_tanggal_pelaporan, "field 'tvTanggalPelaporan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvReporterName = Utils.findRequiredViewAsType(source, R.id.tv_reporter_name, "field 'tvReporterName'", TextView.class);
    target.tvSibType = Utils.findRequiredViewAsType(source, R.id.tv_sib_type, "field 'tvSibType'", TextView.class);
    target.tvCompanySIB = Utils.findRequiredViewAsType(source, R.id.tv_company_sib, "field 'tvCompanySIB'", TextView.class);
    target.tvCodeSIB = Utils.findRequiredViewAsType(source, R.id.tv_code_sib, "field 'tvCodeSIB'", TextView.class);
    target.tvCategorySIB = Utils.findRequiredViewAsType(source, R.id.tv_category_sib, "field 'tvCategorySIB'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvSubLocationName = Utils.findRequiredViewAsType(source, R.id.tv_sub_location_name, "field 'tvSubLocationName'", TextView.class);
    target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_location_info, "field 'tvLocationInfo'", TextView.class);
    target.rvValues = Utils.findRequiredViewAsType(source, R.id.rv_values, "field 'rvValues'", RecyclerView.class);
    target.tlMember = Utils.findRequiredViewAsType(source, R.id.tl_member, "field 'tlMember'", TabLayout.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResultScanSIBActivity target = this.target;
    // Guards against unbinding twice, because target is cleared on the next line and a second call
    // then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.svTasklistReport = null;
    target.tvTanggalPelaporan = null;
    target.tvStatus = null;
    target.tvCompanyName = null;
    target.tvReporterName = null;
    target.tvSibType = null;
    target.tvCompanySIB = null;
    target.tvCodeSIB = null;
    target.tvCategorySIB = null;
    target.tvJobName = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvSiteName = null;
    target.tvLocationName = null;
    target.tvSubLocationName = null;
    target.tvLocationInfo = null;
    target.rvValues = null;
    target.tlMember = null;
    target.rvMember = null;
  }
}
