/*
 * Binds the hazard condition dialog's toolbar, input layouts, text fields, spinner and buttons to
 * the activity's fields by view id, and clears them again on unbind. One constructor looks the
 * views up under the activity window's decor view, the other under any root view it is given.
 */
package com.zenbetor.berau.hse.ui.dialog.hazardcondition;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;
import com.google.android.material.textfield.TextInputLayout;

public class DialogHazardConditionActivity_ViewBinding implements Unbinder {
  private DialogHazardConditionActivity target;

  @UiThread
  public DialogHazardConditionActivity_ViewBinding(DialogHazardConditionActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogHazardConditionActivity_ViewBinding(DialogHazardConditionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout change that drops one of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text, "field 'toolbarTitle'", TextView.class);
    target.tlHazardCondition = Utils.findRequiredViewAsType(source, R.id.tl_hazard_condition, "field 'tlHazardCondition'", TextInputLayout.class);
    target.etHazardCondition = Utils.findRequiredViewAsType(source, R.id.et_hazard_condition, "field 'etHazardCondition'", EditText.class);
    target.spHighRisk = Utils.findRequiredViewAsType(source, R.id.sp_high_risk, "field 'spHighRisk'", Spinner.class);
    target.tlDirectAction = Utils.findRequiredViewAsType(source, R.id.tl_direct_action, "field 'tlDirectAction'", TextInputLayout.class);
    target.etDirectAction = Utils.findRequiredViewAsType(source, R.id.et_direct_action, "field 'etDirectAction'", EditText.class);
    target.btAdd = Utils.findRequiredViewAsType(source, R.id.btAdd, "field 'btAdd'", Button.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.btCancel, "field 'btCancel'", Button.class);
  }

  /**
   * Subclasses that override this must call it so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogHazardConditionActivity target = this.target;
    // A second unbind call throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no references to these views after unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tlHazardCondition = null;
    target.etHazardCondition = null;
    target.spHighRisk = null;
    target.tlDirectAction = null;
    target.etDirectAction = null;
    target.btAdd = null;
    target.btCancel = null;
  }
}
