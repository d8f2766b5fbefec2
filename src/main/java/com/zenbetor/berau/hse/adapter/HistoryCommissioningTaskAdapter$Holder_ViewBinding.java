/*
 * Connects a HistoryCommissioningTaskAdapter.Holder to its row layout. The constructor looks up
 * eight TextViews by id in the row view and stores them in the holder, and unbind nulls them again
 * so the holder stops referencing the views.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class HistoryCommissioningTaskAdapter$Holder_ViewBinding implements Unbinder {
  private HistoryCommissioningTaskAdapter.Holder target;

  public HistoryCommissioningTaskAdapter$Holder_ViewBinding(HistoryCommissioningTaskAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this lookup throw at construction,
    // before the row is ever bound.
    target.tvIdTasklist = Utils.findRequiredViewAsType(source, R.id.tv_id_tasklist, "field 'tvIdTasklist'", TextView.class);
    target.tvSidUnit = Utils.findRequiredViewAsType(source, R.id.tv_sid_unit, "field 'tvSidUnit'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    // The field tvTypeName is paired with the id tv_type_detail_name, so renaming either side must
    // keep this pairing.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_detail_name, "field 'tvTypeName'", TextView.class);
    target.tvStatusTask = Utils.findRequiredViewAsType(source, R.id.tv_status_task, "field 'tvStatusTask'", TextView.class);
    target.tvStatusCommissioning = Utils.findRequiredViewAsType(source, R.id.tv_status_comissioning, "field 'tvStatusCommissioning'", TextView.class);
    target.tvDateSubmission = Utils.findRequiredViewAsType(source, R.id.tv_date_submission, "field 'tvDateSubmission'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryCommissioningTaskAdapter.Holder target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdTasklist = null;
    target.tvSidUnit = null;
    target.tvCompanyName = null;
    target.tvCategoryName = null;
    target.tvTypeName = null;
    target.tvStatusTask = null;
    target.tvStatusCommissioning = null;
    target.tvDateSubmission = null;
  }
}
