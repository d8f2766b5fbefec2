/*
 * Connects a LocationHolder's header and body fields to the TextViews in its row view, and
 * disconnects them when unbind is called once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogLocationAdapter$LocationHolder_ViewBinding implements Unbinder {
  private DialogLocationAdapter.LocationHolder target;

  @UiThread
  public DialogLocationAdapter$LocationHolder_ViewBinding(DialogLocationAdapter.LocationHolder target,
      View source) {
    this.target = target;

    // If the row lacks a view with this id, or that view is not a TextView, the lookup throws an
    // exception that names the field.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLocationAdapter.LocationHolder target = this.target;
    // A null target shows that unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
