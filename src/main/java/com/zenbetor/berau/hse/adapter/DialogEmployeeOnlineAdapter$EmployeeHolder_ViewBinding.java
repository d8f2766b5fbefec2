/*
 * Looks up the three text views of an employee dialog row by resource id and stores them in the
 * holder's fields, then sets those fields back to null on unbind so the holder stops referring to
 * the views.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogEmployeeOnlineAdapter$EmployeeHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. A null value afterwards marks the bindings as
   * cleared.
   */
  private DialogEmployeeOnlineAdapter.EmployeeHolder target;

  @UiThread
  public DialogEmployeeOnlineAdapter$EmployeeHolder_ViewBinding(
      DialogEmployeeOnlineAdapter.EmployeeHolder target, View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
    target.tvDialogFoot = Utils.findRequiredViewAsType(source, R.id.tv_dialog_foot, "field 'tvDialogFoot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogEmployeeOnlineAdapter.EmployeeHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
    target.tvDialogFoot = null;
  }
}
