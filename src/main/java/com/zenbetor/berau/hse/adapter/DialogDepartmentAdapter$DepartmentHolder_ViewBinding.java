/*
 * Fills a DialogDepartmentAdapter.DepartmentHolder's header and body TextView fields from the row
 * view passed in, using the same ids the holder declares, and releases them on unbind. unbind
 * nulls the stored target before clearing the fields, so it works once and throws
 * IllegalStateException on any later call.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogDepartmentAdapter$DepartmentHolder_ViewBinding implements Unbinder {
  private DialogDepartmentAdapter.DepartmentHolder target;

  @UiThread
  public DialogDepartmentAdapter$DepartmentHolder_ViewBinding(
      DialogDepartmentAdapter.DepartmentHolder target, View source) {
    this.target = target;

    // If the row layout lacks this id or holds a different view type, the lookup fails and names
    // the quoted field.
    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDepartmentAdapter.DepartmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
  }
}
