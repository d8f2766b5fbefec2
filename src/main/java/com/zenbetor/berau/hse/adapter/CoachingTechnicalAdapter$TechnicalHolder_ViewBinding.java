/*
 * Connects the title and two description TextViews of a TechnicalHolder to views found by id in
 * the source view, and releases them on unbind.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class CoachingTechnicalAdapter$TechnicalHolder_ViewBinding implements Unbinder {
  private CoachingTechnicalAdapter.TechnicalHolder target;

  public CoachingTechnicalAdapter$TechnicalHolder_ViewBinding(CoachingTechnicalAdapter.TechnicalHolder target,
      View source) {
    this.target = target;

    // All three views are required, so a missing id or a non-TextView view makes construction fail
    // instead of leaving a field null.
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    target.tvCommonDescription1 = Utils.findRequiredViewAsType(source, R.id.tv_common_description1, "field 'tvCommonDescription1'", TextView.class);
    target.tvCommonDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_common_description2, "field 'tvCommonDescription2'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachingTechnicalAdapter.TechnicalHolder target = this.target;
    // After the first unbind the target is null, so another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonTitle = null;
    target.tvCommonDescription1 = null;
    target.tvCommonDescription2 = null;
  }
}
