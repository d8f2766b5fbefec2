/*
 * Wires the four views of a non-technical row holder to the views in its row layout, and later
 * detaches them. The constructor looks up each id in the source view and stores it in the holder.
 * unbind may run only once, after which the holder refers to none of these views.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormNonTechnicalAdapter$FormHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private FormNonTechnicalAdapter.FormHolder target;

  public FormNonTechnicalAdapter$FormHolder_ViewBinding(FormNonTechnicalAdapter.FormHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // class, so the layout must provide all four ids.
    target.cbCommon = Utils.findRequiredViewAsType(source, R.id.cb_common, "field 'cbCommon'", CheckBox.class);
    target.tvDescriptions = Utils.findRequiredViewAsType(source, R.id.tv_descriptions, "field 'tvDescriptions'", TextView.class);
    target.spinnerCommon = Utils.findRequiredViewAsType(source, R.id.spinner_common, "field 'spinnerCommon'", Spinner.class);
    target.etCommon = Utils.findRequiredViewAsType(source, R.id.et_common, "field 'etCommon'", EditText.class);
  }

  @Override
  public void unbind() {
    FormNonTechnicalAdapter.FormHolder target = this.target;
    // The stored holder is cleared before the fields, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCommon = null;
    target.tvDescriptions = null;
    target.spinnerCommon = null;
    target.etCommon = null;
  }
}
