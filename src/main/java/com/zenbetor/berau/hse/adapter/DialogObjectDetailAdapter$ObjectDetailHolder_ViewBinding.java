/*
 * Wires the two TextView fields of an ObjectDetailHolder to the header and body views of a row,
 * and later drops those references. The constructor requires both views to exist with the expected
 * type, and unbind may be called only once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogObjectDetailAdapter$ObjectDetailHolder_ViewBinding implements Unbinder {
  private DialogObjectDetailAdapter.ObjectDetailHolder target;

  @UiThread
  public DialogObjectDetailAdapter$ObjectDetailHolder_ViewBinding(
      DialogObjectDetailAdapter.ObjectDetailHolder target, View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogObjectDetailAdapter.ObjectDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind fail on the null check above.
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
