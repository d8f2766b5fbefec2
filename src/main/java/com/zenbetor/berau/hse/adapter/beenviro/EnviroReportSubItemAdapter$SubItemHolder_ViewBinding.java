/*
 * Wires a sub-item row holder's title text and nested attribute list from the row layout, and
 * clears both fields on unbind. A second unbind call throws, because the stored target is already
 * null.
 */
package com.zenbetor.berau.hse.adapter.beenviro;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class EnviroReportSubItemAdapter$SubItemHolder_ViewBinding implements Unbinder {
  private EnviroReportSubItemAdapter.SubItemHolder target;

  /**
   * Throws if source has no view with either id or a view has the wrong class, naming the field in
   * the message.
   */
  public EnviroReportSubItemAdapter$SubItemHolder_ViewBinding(EnviroReportSubItemAdapter.SubItemHolder target, View source) {
    this.target = target;

    target.tvSubItem = Utils.findRequiredViewAsType(source, R.id.tv_be_enviro_sub_item, "field 'tvSubItem'", TextView.class);
    target.rvItemAttribute = Utils.findRequiredViewAsType(source, R.id.rv_be_enviro_input, "field 'rvItemAttribute'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EnviroReportSubItemAdapter.SubItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubItem = null;
    target.rvItemAttribute = null;
  }
}
