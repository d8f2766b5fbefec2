/*
 * Looks up the radio button of a vaccine lookup row by id and stores it in the holder's rbName
 * field, and sets that field back to null on unbind.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class LookUpVaccineAdapter$LookUpHolder_ViewBinding implements Unbinder {
  private LookUpVaccineAdapter.LookUpHolder target;

  public LookUpVaccineAdapter$LookUpHolder_ViewBinding(LookUpVaccineAdapter.LookUpHolder target,
      View source) {
    this.target = target;

    target.rbName = Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LookUpVaccineAdapter.LookUpHolder target = this.target;
    // Unbinding works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbName = null;
  }
}
