/*
 * Connects the views of DialogAddManualEmployeeActivity to its fields by id and clears them again
 * on unbind. ButterKnife.bind in the activity finds this class by its name. Every lookup is
 * required, so a layout that lacks one of these ids, or holds the wrong view type under it, fails
 * at bind time rather than later.
 */
package com.zenbetor.berau.hse.ui.dialog.employee;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.textfield.TextInputLayout;

public class DialogAddManualEmployeeActivity_ViewBinding implements Unbinder {
  private DialogAddManualEmployeeActivity target;

  /**
   * This constructor searches the activity window's decor view, so it only finds the views once
   * setContentView has run.
   */
  public DialogAddManualEmployeeActivity_ViewBinding(DialogAddManualEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogAddManualEmployeeActivity_ViewBinding(DialogAddManualEmployeeActivity target,
      View source) {
    this.target = target;

    // The quoted field name is only used to build the error message when the view is missing or
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.btAdd, "field 'btAdd'", Button.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.btCancel, "field 'btCancel'", Button.class);
    target.tlEmployeeNPK = Utils.findRequiredViewAsType(source, R.id.tl_employee_npk, "field 'tlEmployeeNPK'", TextInputLayout.class);
    target.etNPK = Utils.findRequiredViewAsType(source, R.id.et_employee_npk, "field 'etNPK'", EditText.class);
    target.tlEmployeeName = Utils.findRequiredViewAsType(source, R.id.tl_employee_name, "field 'tlEmployeeName'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_employee_name, "field 'etName'", EditText.class);
    target.tlEmployeePosition = Utils.findRequiredViewAsType(source, R.id.tl_employee_position, "field 'tlEmployeePosition'", TextInputLayout.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_employee_position, "field 'etPosition'", EditText.class);
  }

  @Override
  public void unbind() {
    DialogAddManualEmployeeActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference before it nulls
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.btAdd = null;
    target.btCancel = null;
    target.tlEmployeeNPK = null;
    target.etNPK = null;
    target.tlEmployeeName = null;
    target.etName = null;
    target.tlEmployeePosition = null;
    target.etPosition = null;
  }
}
