/*
 * Looks up the header and body TextViews of a DialogToolsPengamatanAdapter holder by id in the row
 * view and stores them in its fields. unbind later sets those fields to null.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogToolsPengamatanAdapter$Holder_ViewBinding implements Unbinder {
  private DialogToolsPengamatanAdapter.Holder target;

  public DialogToolsPengamatanAdapter$Holder_ViewBinding(DialogToolsPengamatanAdapter.Holder target, View source) {
    this.target = target;

    // If the id is missing or the view is not a TextView, this throws an error that names the
    // field in quotes.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogToolsPengamatanAdapter.Holder target = this.target;
    // Only one unbind is allowed. A repeated call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
