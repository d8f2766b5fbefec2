/*
 * Binds the views of the monitoring SIB detail screen into the activity's fields, and clears those
 * fields again on unbind. The one-argument constructor uses the window's decor view as the root,
 * so the activity's content view must already be set. The two-argument constructor looks up every
 * id under the given root. Each instance is meant to be bound once and unbound once.
 */
package com.zenbetor.berau.hse.ui.sib.monitoring.detail;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.tabs.TabLayout;

public class MonitoringSIBDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private MonitoringSIBDetailActivity target;

  public MonitoringSIBDetailActivity_ViewBinding(MonitoringSIBDetailActivity target) {
    // The decor view contains the whole window, so every id below is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringSIBDetailActivity_ViewBinding(MonitoringSIBDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or has a different view type, so the layout must contain every id listed here.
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
    MonitoringSIBDetailActivity target = this.target;
    // A second call to unbind finds the target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even this first call leaves the
    // binding marked as cleared.
    this.target = null;

    // After this point the activity's view fields are null, and any code that still touches them
    // fails with a NullPointerException.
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
