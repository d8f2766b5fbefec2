/*
 * Stores the header and body TextViews of a DialogWorkingTypeAdapter CompanyHolder, found by id in
 * the row view, into the holder's fields, and sets them to null when unbind is called.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogWorkingTypeAdapter$CompanyHolder_ViewBinding implements Unbinder {
  private DialogWorkingTypeAdapter.CompanyHolder target;

  public DialogWorkingTypeAdapter$CompanyHolder_ViewBinding(DialogWorkingTypeAdapter.CompanyHolder target, View source) {
    this.target = target;

    // If the view with this id is missing or is not a TextView, this throws an error that names
    // the field in quotes.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogWorkingTypeAdapter.CompanyHolder target = this.target;
    // Clearing is allowed once. A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
