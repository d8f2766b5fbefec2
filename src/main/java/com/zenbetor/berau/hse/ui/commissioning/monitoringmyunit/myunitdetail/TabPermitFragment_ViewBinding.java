/*
 * Connects TabPermitFragment's rvPermit field to the view with id rv_permit and sets it back to
 * null on unbind.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TabPermitFragment_ViewBinding implements Unbinder {
  private TabPermitFragment target;

  @UiThread
  public TabPermitFragment_ViewBinding(TabPermitFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, and the message names the field.
    target.rvPermit = Utils.findRequiredViewAsType(source, R.id.rv_permit, "field 'rvPermit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabPermitFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPermit = null;
  }
}
