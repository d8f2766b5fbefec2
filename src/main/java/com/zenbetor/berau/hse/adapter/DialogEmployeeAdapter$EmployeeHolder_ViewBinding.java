/*
 * Fills a DialogEmployeeAdapter.EmployeeHolder's header, body and foot TextView fields by id from
 * the given row view, and clears all three on unbind. The target is dropped before the fields are
 * cleared, so only the first unbind succeeds and later calls throw IllegalStateException. The foot
 * lookup means the row layout used with this holder must contain a view with that id.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class DialogEmployeeAdapter$EmployeeHolder_ViewBinding implements Unbinder {
  private DialogEmployeeAdapter.EmployeeHolder target;

  @UiThread
  public DialogEmployeeAdapter$EmployeeHolder_ViewBinding(DialogEmployeeAdapter.EmployeeHolder target,
      View source) {
    this.target = target;

    target.tvDialogHeader = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header, "field 'tvDialogHeader'", TextView.class);
    target.tvDialogBody = Utils.findRequiredViewAsType(source, R.id.tv_dialog_body, "field 'tvDialogBody'", TextView.class);
    // This id is found in row_employee_dialog, the layout the adapter inflates, but not in the
    // two-line row used by the other dialogs.
    target.tvDialogFoot = Utils.findRequiredViewAsType(source, R.id.tv_dialog_foot, "field 'tvDialogFoot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogEmployeeAdapter.EmployeeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogHeader = null;
    target.tvDialogBody = null;
    target.tvDialogFoot = null;
  }
}
