/*
 * Attaches an ObjectHolder's tvDialogHeader and tvDialogBody to the views with the matching ids in
 * a row, failing with an error that names the field when a view is absent. unbind releases both
 * references and throws if called again.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogObjectAdapter$ObjectHolder_ViewBinding implements Unbinder {
  private DialogObjectAdapter.ObjectHolder target;

  @UiThread
  public DialogObjectAdapter$ObjectHolder_ViewBinding(DialogObjectAdapter.ObjectHolder target,
      View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogObjectAdapter.ObjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind hit the check above.
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
