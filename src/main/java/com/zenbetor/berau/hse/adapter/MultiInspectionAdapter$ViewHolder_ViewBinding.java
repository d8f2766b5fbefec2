/*
 * Connects the three text views of one MultiInspectionAdapter.ViewHolder to views found by id in
 * its row, and clears them again in unbind. A second unbind throws because the holder reference is
 * dropped first.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class MultiInspectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultiInspectionAdapter.ViewHolder target;

  public MultiInspectionAdapter$ViewHolder_ViewBinding(MultiInspectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTasklistId = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_id, "field 'tvTasklistId'", TextView.class);
    target.tvTasklistLabel = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_label, "field 'tvTasklistLabel'", TextView.class);
    target.tvTasklistDate = Utils.findRequiredViewAsType(source, R.id.tv_tasklist_date, "field 'tvTasklistDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiInspectionAdapter.ViewHolder target = this.target;
    // Unbinding twice is reported as an error, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTasklistId = null;
    target.tvTasklistLabel = null;
    target.tvTasklistDate = null;
  }
}
