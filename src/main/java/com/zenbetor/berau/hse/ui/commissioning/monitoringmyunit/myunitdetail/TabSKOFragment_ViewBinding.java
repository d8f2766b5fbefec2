/*
 * Connects TabSKOFragment's rvSko field to the view with id rv_sko and sets it back to null on
 * unbind.
 */
package com.zenbetor.berau.hse.ui.commissioning.monitoringmyunit.myunitdetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class TabSKOFragment_ViewBinding implements Unbinder {
  private TabSKOFragment target;

  @UiThread
  public TabSKOFragment_ViewBinding(TabSKOFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, and the message names the field.
    target.rvSko = Utils.findRequiredViewAsType(source, R.id.rv_sko, "field 'rvSko'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSKOFragment target = this.target;
    // A second unbind throws; target is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSko = null;
  }
}
