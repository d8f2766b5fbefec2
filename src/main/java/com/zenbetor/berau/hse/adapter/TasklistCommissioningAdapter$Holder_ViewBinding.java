/*
 * Looks up ten views of a commissioning row by id and stores them in the fields of
 * TasklistCommissioningAdapter.Holder; unbind() later nulls them again. Lookup happens once in the
 * constructor. After unbind() clears the target, any further unbind() call throws.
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

public class TasklistCommissioningAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind(), which marks the binding as already
   * released.
   */
  private TasklistCommissioningAdapter.Holder target;

  @UiThread
  public TasklistCommissioningAdapter$Holder_ViewBinding(TasklistCommissioningAdapter.Holder target,
      View source) {
    // Each lookup below throws if its id is absent from the source view or is not of the requested
    // widget type. The row_submission_tasklist rows must therefore contain all ten ids.
    this.target = target;

    target.tvIdTasklist = Utils.findRequiredViewAsType(source, R.id.tv_id_tasklist, "field 'tvIdTasklist'", TextView.class);
    target.tvDateSubmission = Utils.findRequiredViewAsType(source, R.id.tv_date_submission, "field 'tvDateSubmission'", TextView.class);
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
  @CallSuper
  public void unbind() {
    TasklistCommissioningAdapter.Holder target = this.target;
    // The check runs before any field is touched, so a repeated call fails without changing the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, so the holder keeps no references to the
    // row's views.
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
