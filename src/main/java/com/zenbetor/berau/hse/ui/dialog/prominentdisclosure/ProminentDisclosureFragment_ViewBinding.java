/*
 * Connects ProminentDisclosureFragment's btAllow field to the TextView with id btOnPermiss, where
 * the sibling bindings use btNext, and nulls the field on unbind.
 */
package com.zenbetor.berau.hse.ui.dialog.prominentdisclosure;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class ProminentDisclosureFragment_ViewBinding implements Unbinder {
  private ProminentDisclosureFragment target;

  @UiThread
  public ProminentDisclosureFragment_ViewBinding(ProminentDisclosureFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or not a TextView; the quoted text names the field in that
    // error.
    target.btAllow = Utils.findRequiredViewAsType(source, R.id.btOnPermiss, "field 'btAllow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProminentDisclosureFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btAllow = null;
  }
}
