/*
 * Wires the five views of a coaching row holder to the views in its row layout, and later detaches
 * them. The constructor looks up each id in the source view and stores the view in the matching
 * holder field. unbind may run only once; after it, the holder no longer refers to any of the
 * views.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormCoachingAdapter$FormHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private FormCoachingAdapter.FormHolder target;

  public FormCoachingAdapter$FormHolder_ViewBinding(FormCoachingAdapter.FormHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the given class, so the row layout must contain all five ids with these
    // types.
    target.rgCommon = Utils.findRequiredViewAsType(source, R.id.rg_common, "field 'rgCommon'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.tvIncrement = Utils.findRequiredViewAsType(source, R.id.tv_inc, "field 'tvIncrement'", TextView.class);
    target.tvDescriptions = Utils.findRequiredViewAsType(source, R.id.tv_descriptions, "field 'tvDescriptions'", TextView.class);
  }

  @Override
  public void unbind() {
    FormCoachingAdapter.FormHolder target = this.target;
    // The stored holder is cleared before its views are nulled, so a repeated call fails here
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCommon = null;
    target.rbYes = null;
    target.rbNo = null;
    target.tvIncrement = null;
    target.tvDescriptions = null;
  }
}
