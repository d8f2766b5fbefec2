/*
 * Binds the detail fragment's three view fields by id and clears them again on unbind.
 */
package com.zenbetor.berau.hse.ui.form.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormDetailFragment_ViewBinding implements Unbinder {

  private FormDetailFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so a layout mismatch
   * shows up at bind time.
   */
  public FormDetailFragment_ViewBinding(FormDetailFragment target, View source) {
    this.target = target;

    target.etShiftName = Utils.findRequiredViewAsType(source, R.id.et_shift_name, "field 'etShiftName'", EditText.class);
    target.etSibSelection = Utils.findRequiredViewAsType(source, R.id.et_sib_oak, "field 'etSibSelection'", TextView.class);
    target.rvObservationType = Utils.findRequiredViewAsType(source, R.id.rv_observation_type, "field 'rvObservationType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FormDetailFragment target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShiftName = null;
    target.etSibSelection = null;
    target.rvObservationType = null;
  }
}
