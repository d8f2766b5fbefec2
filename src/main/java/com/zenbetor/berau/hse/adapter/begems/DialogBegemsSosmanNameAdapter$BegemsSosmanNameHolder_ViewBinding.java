/*
 * Wires the holder's two TextView fields to views in a row, looked up by id, and can later clear
 * them. Both lookups are required, so the constructor must get a row that contains both ids.
 * Unbinding drops the target and then nulls the fields.
 */
package com.zenbetor.berau.hse.adapter.begems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogBegemsSosmanNameAdapter$BegemsSosmanNameHolder_ViewBinding implements Unbinder {
  private DialogBegemsSosmanNameAdapter.BegemsSosmanNameHolder target;

  public DialogBegemsSosmanNameAdapter$BegemsSosmanNameHolder_ViewBinding(
      DialogBegemsSosmanNameAdapter.BegemsSosmanNameHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view there is not a TextView, so
    // a layout change shows up at bind time.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogBegemsSosmanNameAdapter.BegemsSosmanNameHolder target = this.target;
    // A null target means unbind has already run, so a second call fails loudly rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
