/*
 * Links FormGoldenFragment's five view fields to the views of its inflated layout by id, and
 * releases them again. ButterKnife.bind creates it in onCreateView, and onDestroyView calls its
 * unbind through the returned Unbinder.
 */
package com.zenbetor.berau.hse.ui.form.category;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormGoldenFragment_ViewBinding implements Unbinder {
  private FormGoldenFragment target;

  public FormGoldenFragment_ViewBinding(FormGoldenFragment target, View source) {
    this.target = target;

    // Each lookup fails during binding if the id is missing from the layout or the view has
    // another type, naming the quoted field in the message.
    target.cbOakId = Utils.findRequiredViewAsType(source, R.id.cb_oak_id, "field 'cbOakId'", CheckBox.class);
    target.etOakId = Utils.findRequiredViewAsType(source, R.id.et_oak_id, "field 'etOakId'", EditText.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", EditText.class);
    target.tvSubObjectName = Utils.findRequiredViewAsType(source, R.id.tv_sub_object_name, "field 'tvSubObjectName'", EditText.class);
    target.tvQuickActionName = Utils.findRequiredViewAsType(source, R.id.tv_quick_action_name, "field 'tvQuickActionName'", EditText.class);
  }

  @Override
  public void unbind() {
    FormGoldenFragment target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbOakId = null;
    target.etOakId = null;
    target.tvObjectName = null;
    target.tvSubObjectName = null;
    target.tvQuickActionName = null;
  }
}
