/*
 * Wires the holder's header and body TextView fields to views found by id in a row, and can clear
 * them later. Both ids must exist in the row passed in, because each lookup is required. Unbind
 * may be called only once.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogLibraryNameAdapter$BegemsSosmanNameHolder_ViewBinding implements Unbinder {
  private DialogLibraryNameAdapter.BegemsSosmanNameHolder target;

  public DialogLibraryNameAdapter$BegemsSosmanNameHolder_ViewBinding(
      DialogLibraryNameAdapter.BegemsSosmanNameHolder target, View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogLibraryNameAdapter.BegemsSosmanNameHolder target = this.target;
    // The target is null once unbind has run, so calling it again throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
