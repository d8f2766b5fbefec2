/*
 * Connects a HistoryCommissioningAdapter.UnitHolder to its row layout. The constructor looks up
 * four TextViews by id inside the given row view and stores them in the holder's fields, and
 * unbind reverses that once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class HistoryCommissioningAdapter$UnitHolder_ViewBinding implements Unbinder {
  private HistoryCommissioningAdapter.UnitHolder target;

  public HistoryCommissioningAdapter$UnitHolder_ViewBinding(HistoryCommissioningAdapter.UnitHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name appears in that error.
    target.tvUnitTask = Utils.findRequiredViewAsType(source, R.id.tv_unit_task, "field 'tvUnitTask'", TextView.class);
    target.tvUnitStatus = Utils.findRequiredViewAsType(source, R.id.tv_unit_status, "field 'tvUnitStatus'", TextView.class);
    target.tvUnitSubmissionDate = Utils.findRequiredViewAsType(source, R.id.tv_unit_submission_date, "field 'tvUnitSubmissionDate'", TextView.class);
    target.tvUnitExpiredDate = Utils.findRequiredViewAsType(source, R.id.tv_unit_expired_date, "field 'tvUnitExpiredDate'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryCommissioningAdapter.UnitHolder target = this.target;
    // A second unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitTask = null;
    target.tvUnitStatus = null;
    target.tvUnitSubmissionDate = null;
    target.tvUnitExpiredDate = null;
  }
}
