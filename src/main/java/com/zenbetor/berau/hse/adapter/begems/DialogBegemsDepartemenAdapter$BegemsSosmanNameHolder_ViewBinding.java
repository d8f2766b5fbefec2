/*
 * Links the dialog row holder of DialogBegemsDepartemenAdapter to its layout by looking up
 * tv_dialog_header and tv_dialog_body as TextViews and storing them in the holder.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

/**
 * Dialog Views
 */
public class DialogBegemsDepartemenAdapter$BegemsSosmanNameHolder_ViewBinding implements Unbinder {
  private DialogBegemsDepartemenAdapter.BegemsSosmanNameHolder target;

  public DialogBegemsDepartemenAdapter$BegemsSosmanNameHolder_ViewBinding(
      DialogBegemsDepartemenAdapter.BegemsSosmanNameHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from the row or is not a TextView, so
    // the row view passed in must contain both.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBegemsDepartemenAdapter.BegemsSosmanNameHolder target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
