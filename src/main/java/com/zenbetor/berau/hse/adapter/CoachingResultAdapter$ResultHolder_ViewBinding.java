/*
 * Wires the description and number TextViews, the RadioGroup and the yes and no RadioButtons of a
 * CoachingResultAdapter row to views found by id in the source view, and nulls them all on unbind.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CoachingResultAdapter$ResultHolder_ViewBinding implements Unbinder {
  private CoachingResultAdapter.ResultHolder target;

  public CoachingResultAdapter$ResultHolder_ViewBinding(CoachingResultAdapter.ResultHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required, so a missing id or a view of another type fails during
    // construction rather than leaving a field null.
    target.tvDescriptions = Utils.findRequiredViewAsType(source, R.id.tv_descriptions, "field 'tvDescriptions'", TextView.class);
    target.rgCommon = Utils.findRequiredViewAsType(source, R.id.rg_common, "field 'rgCommon'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.tvInc = Utils.findRequiredViewAsType(source, R.id.tv_inc, "field 'tvInc'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachingResultAdapter.ResultHolder target = this.target;
    // The target is cleared before the fields, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescriptions = null;
    target.rgCommon = null;
    target.rbYes = null;
    target.rbNo = null;
    target.tvInc = null;
  }
}
