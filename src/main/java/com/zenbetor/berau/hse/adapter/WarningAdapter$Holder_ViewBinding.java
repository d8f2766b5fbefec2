/*
 * Binds the four views of a warning row into a WarningAdapter.Holder and clears them again. The
 * constructor looks up each view by id in the source view and casts it to its widget type. unbind
 * nulls the holder's fields and drops the stored target.
 */
package com.zenbetor.berau.hse.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class WarningAdapter$Holder_ViewBinding implements Unbinder {
  private WarningAdapter.Holder target;

  @UiThread
  public WarningAdapter$Holder_ViewBinding(WarningAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks the id or the view is of another
    // type, so a broken row layout shows up when the holder is created.
    target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    target.tvHazardCondition = Utils.findRequiredViewAsType(source, R.id.tv_hazard_condition, "field 'tvHazardCondition'", TextView.class);
    target.tvDirectAction = Utils.findRequiredViewAsType(source, R.id.tv_direct_action, "field 'tvDirectAction'", TextView.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningAdapter.Holder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRisk = null;
    target.tvHazardCondition = null;
    target.tvDirectAction = null;
    target.ibDelete = null;
  }
}
