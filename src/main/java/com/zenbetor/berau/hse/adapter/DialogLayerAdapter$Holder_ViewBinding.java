/*
 * Looks up a Holder row's header and body TextViews and stores them in its fields; unbind releases
 * both and refuses to run twice.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogLayerAdapter$Holder_ViewBinding implements Unbinder {
  private DialogLayerAdapter.Holder target;

  @UiThread
  public DialogLayerAdapter$Holder_ViewBinding(DialogLayerAdapter.Holder target, View source) {
    this.target = target;

    // A lookup that finds no view, or a view that is not a TextView, throws and names the field.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLayerAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before nulling the fields marks the binding as released.
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
