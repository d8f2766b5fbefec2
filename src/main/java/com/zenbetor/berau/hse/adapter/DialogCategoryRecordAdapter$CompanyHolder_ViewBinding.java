/*
 * Looks up the record row holder's header and body views by id and stores them in its fields;
 * unbind nulls both fields and forgets the holder.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogCategoryRecordAdapter$CompanyHolder_ViewBinding implements Unbinder {
  private DialogCategoryRecordAdapter.CompanyHolder target;

  public DialogCategoryRecordAdapter$CompanyHolder_ViewBinding(
      DialogCategoryRecordAdapter.CompanyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogCategoryRecordAdapter.CompanyHolder target = this.target;
    // Calling unbind again throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
