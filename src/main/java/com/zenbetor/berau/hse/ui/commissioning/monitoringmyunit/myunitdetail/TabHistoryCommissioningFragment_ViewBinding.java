/*
 * Connects TabHistoryCommissioningFragment's rvHistory field to the view with id
 * rv_history_commissioning and sets it back to null on unbind.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TabHistoryCommissioningFragment_ViewBinding implements Unbinder {
  private TabHistoryCommissioningFragment target;

  @UiThread
  public TabHistoryCommissioningFragment_ViewBinding(TabHistoryCommissioningFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, and the message names the field.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_commissioning, "field 'rvHistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHistoryCommissioningFragment target = this.target;
    // A second unbind throws; target is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
  }
}
