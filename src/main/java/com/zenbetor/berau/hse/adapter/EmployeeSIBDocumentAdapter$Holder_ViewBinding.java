/*
 * Looks up the name, position and id-number text views and the delete button of an
 * EmployeeSIBDocumentAdapter.Holder by id and stores them in its fields. unbind clears all four
 * and may run only once.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class EmployeeSIBDocumentAdapter$Holder_ViewBinding implements Unbinder {
  private EmployeeSIBDocumentAdapter.Holder target;

  public EmployeeSIBDocumentAdapter$Holder_ViewBinding(EmployeeSIBDocumentAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name labels the error.
    target.tvEmployeeName = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tvEmployeeName'", TextView.class);
    target.tvEmployeePosition = Utils.findRequiredViewAsType(source, R.id.tv_employee_position, "field 'tvEmployeePosition'", TextView.class);
    target.tvEmployeeNik = Utils.findRequiredViewAsType(source, R.id.tv_employee_nik, "field 'tvEmployeeNik'", TextView.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EmployeeSIBDocumentAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind nulls the target, so the guard rejects a second call.
    this.target = null;

    target.tvEmployeeName = null;
    target.tvEmployeePosition = null;
    target.tvEmployeeNik = null;
    target.ibDelete = null;
  }
}
