/*
 * Connects a CoachingGeneralAdapter.GeneralHolder to the question text, its radio group and the
 * yes and no buttons of one row, and releases them in unbind. The lookups run once per holder,
 * when the holder constructor calls ButterKnife.bind.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CoachingGeneralAdapter$GeneralHolder_ViewBinding implements Unbinder {
  private CoachingGeneralAdapter.GeneralHolder target;

  @UiThread
  public CoachingGeneralAdapter$GeneralHolder_ViewBinding(CoachingGeneralAdapter.GeneralHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row has no view with that id or the view has another
    // type.
    target.tvDescriptions = Utils.findRequiredViewAsType(source, R.id.tv_descriptions, "field 'tvDescriptions'", TextView.class);
    target.rgCommon = Utils.findRequiredViewAsType(source, R.id.rg_common, "field 'rgCommon'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachingGeneralAdapter.GeneralHolder target = this.target;
    // Throws on a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescriptions = null;
    target.rgCommon = null;
    target.rbYes = null;
    target.rbNo = null;
  }
}
