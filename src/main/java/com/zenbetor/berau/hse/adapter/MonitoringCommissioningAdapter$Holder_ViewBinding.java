/*
 * Connects each view field of MonitoringCommissioningAdapter.Holder to the matching child of a row
 * view by resource id, then clears them again on unbind. unbind works once per binding: it nulls
 * the stored holder first, and a repeat call throws IllegalStateException.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MonitoringCommissioningAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind.
   */
  private MonitoringCommissioningAdapter.Holder target;

  public MonitoringCommissioningAdapter$Holder_ViewBinding(MonitoringCommissioningAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent under source,
    // so the row layout must contain all of these views.
    target.tvIdTasklist = Utils.findRequiredViewAsType(source, R.id.tv_id_tasklist, "field 'tvIdTasklist'", TextView.class);
    target.tvDateSubmission = Utils.findRequiredViewAsType(source, R.id.tv_date_submission, "field 'tvDateSubmission'", TextView.class);
    // The date row is looked up as a RelativeLayout so the adapter can hide the whole block, label
    // included.
    target.rlDateExecution = Utils.findRequiredViewAsType(source, R.id.rl_date_execution, "field 'rlDateExecution'", RelativeLayout.class);
    target.tvDateExecution = Utils.findRequiredViewAsType(source, R.id.tv_date_execution, "field 'tvDateExecution'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvHullNumber = Utils.findRequiredViewAsType(source, R.id.tv_hull_number, "field 'tvHullNumber'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTypeDetailName = Utils.findRequiredViewAsType(source, R.id.tv_type_detail_name, "field 'tvTypeDetailName'", TextView.class);
    target.tvStatusTask = Utils.findRequiredViewAsType(source, R.id.tv_status_task, "field 'tvStatusTask'", TextView.class);
    target.tvStatusCommissioning = Utils.findRequiredViewAsType(source, R.id.tv_status_comissioning, "field 'tvStatusCommissioning'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before its fields are cleared, which makes the guard catch a second
    // unbind.
    MonitoringCommissioningAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdTasklist = null;
    target.tvDateSubmission = null;
    target.rlDateExecution = null;
    target.tvDateExecution = null;
    target.tvCompanyName = null;
    target.tvHullNumber = null;
    target.tvTypeName = null;
    target.tvTypeDetailName = null;
    target.tvStatusTask = null;
    target.tvStatusCommissioning = null;
  }
}
