/*
 * Binds the seven TextViews of a BeRecordProfileAdapter row holder by id and clears all of them on
 * unbind. Each lookup throws if its view is missing or is not a TextView, so the row layout must
 * define every id.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class BeRecordProfileAdapter$ProfileHolder_ViewBinding implements Unbinder {
  private BeRecordProfileAdapter.ProfileHolder target;

  public BeRecordProfileAdapter$ProfileHolder_ViewBinding(BeRecordProfileAdapter.ProfileHolder target,
      View source) {
    // Stored first so that unbind can later null the fields of the same holder.
    this.target = target;

    // The quoted string names the field in the error raised when the view cannot be found.
    target.tvBeRecordType = Utils.findRequiredViewAsType(source, R.id.tv_be_record_type, "field 'tvBeRecordType'", TextView.class);
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
    target.tvBeRecordDesc = Utils.findRequiredViewAsType(source, R.id.tv_be_record_desc, "field 'tvBeRecordDesc'", TextView.class);
    target.tvGoldenRuleName = Utils.findRequiredViewAsType(source, R.id.tv_golden_rule_name, "field 'tvGoldenRuleName'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
    target.tvBeRecordStatus = Utils.findRequiredViewAsType(source, R.id.tv_be_record_status, "field 'tvBeRecordStatus'", TextView.class);
    target.tvBeRecordCategory = Utils.findRequiredViewAsType(source, R.id.tv_be_record_category, "field 'tvBeRecordCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    BeRecordProfileAdapter.ProfileHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeRecordType = null;
    target.tvEmployeeName = null;
    target.tvBeRecordDesc = null;
    target.tvGoldenRuleName = null;
    target.tvExpiryDate = null;
    target.tvBeRecordStatus = null;
    target.tvBeRecordCategory = null;
  }
}
