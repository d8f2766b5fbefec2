/*
 * ButterKnife binder that fills FormCategoryFragment's five @BindView fields from the inflated
 * view and sets them back to null on unbind. findRequiredViewAsType fails when an id is missing or
 * has the wrong view type, and its message names the field.
 */
package com.zenbetor.berau.hse.ui.form.category;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private FormCategoryFragment target;

  public FormCategoryFragment_ViewBinding(FormCategoryFragment target, View source) {
    this.target = target;

    target.cbOakId = Utils.findRequiredViewAsType(source, R.id.cb_oak_id, "field 'cbOakId'", CheckBox.class);
    target.etOakId = Utils.findRequiredViewAsType(source, R.id.et_oak_id, "field 'etOakId'", EditText.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", EditText.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", EditText.class);
    target.tvQuickActionName = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_name, "field 'tvQuickActionName'", EditText.class);
  }

  @Override
  public void unbind() {
    FormCategoryFragment target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are reset, so any later unbind call sees the cleared
    // state.
    this.target = null;

    target.cbOakId = null;
    target.etOakId = null;
    target.tvObjectName = null;
    target.tvSubObjectName = null;
    target.tvQuickActionName = null;
  }
}
