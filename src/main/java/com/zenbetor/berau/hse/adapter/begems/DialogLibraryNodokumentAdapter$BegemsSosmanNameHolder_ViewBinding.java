/*
 * Connects the holder's header and body fields to TextViews located by id in a row, and releases
 * them on unbind. The row must contain both ids, since each lookup is required. After one unbind,
 * the binding holds no target.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogLibraryNodokumentAdapter$BegemsSosmanNameHolder_ViewBinding implements Unbinder {
  private DialogLibraryNodokumentAdapter.BegemsSosmanNameHolder target;

  public DialogLibraryNodokumentAdapter$BegemsSosmanNameHolder_ViewBinding(
      DialogLibraryNodokumentAdapter.BegemsSosmanNameHolder target, View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogLibraryNodokumentAdapter.BegemsSosmanNameHolder target = this.target;
    // A cleared target means unbinding already happened, so a repeated call throws rather than
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
