/*
 * Connects FormChecklistFragmentNew's rvObservationType field to the RecyclerView with that id in
 * the inflated view, and clears the field again on unbind.
 */
package com.zenbetor.berau.hse.ui.form.checklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenbetor.berau.hse.R;

public class FormChecklistFragmentNew_ViewBinding implements Unbinder {
  private FormChecklistFragmentNew target;

  public FormChecklistFragmentNew_ViewBinding(FormChecklistFragmentNew target, View source) {
    this.target = target;

    // The lookup requires a view with this id that is a RecyclerView.
    target.rvObservationType = Utils.findRequiredViewAsType(source, R.id.rv_observation_type, "field 'rvObservationType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormChecklistFragmentNew target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvObservationType = null;
  }
}
