/*
 * Ties a DialogMaterialAdapter.Holder's header and body fields to the matching views inside a row
 * and clears them on request. Each lookup must find a TextView with the given id, and unbind
 * empties both fields exactly once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogMaterialAdapter$Holder_ViewBinding implements Unbinder {
  private DialogMaterialAdapter.Holder target;

  @UiThread
  public DialogMaterialAdapter$Holder_ViewBinding(DialogMaterialAdapter.Holder target, View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMaterialAdapter.Holder target = this.target;
    // Clearing target first means any later unbind sees null and throws rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
