/*
 * Puts the header and body TextViews of a DialogSubActivityAdapter row holder into its fields, and
 * sets those fields back to null on unbind.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogSubActivityAdapter$Holder_ViewBinding implements Unbinder {
  private DialogSubActivityAdapter.Holder target;

  public DialogSubActivityAdapter$Holder_ViewBinding(DialogSubActivityAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row view has no view with this id or the view is not a
    // TextView. The quoted field name goes into that error.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSubActivityAdapter.Holder target = this.target;
    // A second unbind on the same binding fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
