/*
 * Binds a PJAHolder's header and body fields to the views with ids tv_dialog_header and
 * tv_dialog_body in a row, requiring each to be present as a TextView. unbind clears both fields
 * and the stored target.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogPjaAdapter$PJAHolder_ViewBinding implements Unbinder {
  private DialogPjaAdapter.PJAHolder target;

  @UiThread
  public DialogPjaAdapter$PJAHolder_ViewBinding(DialogPjaAdapter.PJAHolder target, View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPjaAdapter.PJAHolder target = this.target;
    // Guards against clearing twice: after the first unbind, target is null, so the next call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
