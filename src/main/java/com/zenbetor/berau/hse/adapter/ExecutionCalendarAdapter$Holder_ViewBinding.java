/*
 * Attaches the ten view fields of ExecutionCalendarAdapter.Holder to the views of an inflated task
 * row, and clears them again on unbind. Every lookup is by id within the source view, and each one
 * is required. unbind releases exactly the fields the constructor set, so the two lists must stay
 * in step when a view is added or removed. After unbind, this binding holds no holder.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ExecutionCalendarAdapter$Holder_ViewBinding implements Unbinder {
  private ExecutionCalendarAdapter.Holder target;

  @UiThread
  public ExecutionCalendarAdapter$Holder_ViewBinding(ExecutionCalendarAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent or the view is not of the given class. The quoted
    // text names the holder field, so the error points at it.
    target.tvIdTasklist = Utils.findRequiredViewAsType(source, R.id.tv_id_tasklist, "field 'tvIdTasklist'", TextView.class);
    target.tvDateSubmission = Utils.findRequiredViewAsType(source, R.id.tv_date_submission, "field 'tvDateSubmission'", TextView.class);
    target.rlDateExecution = Utils.findRequiredViewAsType(source, R.id.rl_date_execution, "field 'rlDateExecution'", RelativeLayout.class);
    target.tvDateExecution = Utils.findRequiredViewAsType(source, R.id.tv_date_execution, "field 'tvDateExecution'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvHullNumber = Utils.findRequiredViewAsType(source, R.id.tv_hull_number, "field 'tvHullNumber'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvTypeDetailName = Utils.findRequiredViewAsType(source, R.id.tv_type_detail_name, "field 'tvTypeDetailName'", TextView.class);
    target.tvStatusTask = Utils.findRequiredViewAsType(source, R.id.tv_status_task, "field 'tvStatusTask'", TextView.class);
    // The id spelling here must match the layout and the @BindView annotation on
    // tvStatusCommissioning exactly.
    target.tvStatusCommissioning = Utils.findRequiredViewAsType(source, R.id.tv_status_comissioning, "field 'tvStatusCommissioning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExecutionCalendarAdapter.Holder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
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
